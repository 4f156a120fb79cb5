// Stand-in for com.ironsource.bm (IronSource SDK).
package com.ironsource;

public class bm {
    public static void জ(com.ironsource.bm p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
    public static void ಪ(com.ironsource.bm p0, com.unity3d.ironsourceads.rewarded.RewardedAd p1) {
    }
}
