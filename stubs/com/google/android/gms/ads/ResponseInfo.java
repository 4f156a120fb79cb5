// Stand-in for the Google Mobile Ads SDK's ResponseInfo: the adapter response of a loaded ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdapterResponseInfo loaded;

    public ResponseInfo(AdapterResponseInfo loaded) {
        this.loaded = loaded;
    }

    /** The response of the stand-in's own ad source. */
    public static ResponseInfo standIn() {
        return new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
