// Stand-in for com.ironsource.dj (IronSource SDK).
package com.ironsource;

public class dj {
    public static void জ(com.ironsource.dj p0, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData p1, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder p2) {
    }
}
