// Stand-in for com.ironsource.ef (IronSource SDK).
package com.ironsource;

public class ef {
    public static void জ(com.ironsource.ef p0, com.unity3d.ironsourceads.interstitial.InterstitialAd p1) {
    }
    public static void ಪ(com.ironsource.ef p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
