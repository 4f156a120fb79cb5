// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (IronSource SDK).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void ဪ(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd p0) {
    }
    public static void ಪ(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
    public static void জ(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd p0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo p1) {
    }
    public static void Ꮻ(com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd p0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo p1) {
    }
    public static void భ(LevelPlayNativeAd ad, AdapterNativeAdData data, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder binder, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }
}
