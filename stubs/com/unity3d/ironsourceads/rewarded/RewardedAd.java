// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAd (Unity Ads SDK).
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
}
