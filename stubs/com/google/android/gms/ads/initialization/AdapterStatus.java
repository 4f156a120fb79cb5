// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads SDK).
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    public com.google.android.gms.ads.initialization.AdapterStatus.State getInitializationState() {
        return null;
    }
    public static enum State {
        READY;
    }
}
