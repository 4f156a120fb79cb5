// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAd (Unity Ads SDK).
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {
}
