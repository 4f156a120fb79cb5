// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAdLoader (Unity Ads SDK).
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAdLoader {
    public static void ಪ(com.ironsource.bi p0) {
    }
}
