// Stand-in for com.ironsource.g6 (IronSource SDK).
package com.ironsource;

public class g6 {
    public static void ಪ(com.ironsource.g6 p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
    public static void জ(com.ironsource.g6 p0, com.unity3d.ironsourceads.banner.BannerAdView p1) {
    }
}
