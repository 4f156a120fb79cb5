// Stand-in for com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter (IronSource SDK).
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void ಪ(IronSourceNativeAdAdapter adapter, org.json.JSONObject config, com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener listener, String adm) {
    }
}
