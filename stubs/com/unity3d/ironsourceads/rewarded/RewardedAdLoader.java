// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdLoader (Unity Ads SDK).
package com.unity3d.ironsourceads.rewarded;

public class RewardedAdLoader {
    public static void ಪ(com.ironsource.bi p0) {
    }
}
