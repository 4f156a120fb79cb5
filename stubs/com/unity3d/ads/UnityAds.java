// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK).
package com.unity3d.ads;

public class UnityAds {
    public static class UnityAdsInitializationError {
    }
    public static class UnityAdsLoadError {
    }
}
