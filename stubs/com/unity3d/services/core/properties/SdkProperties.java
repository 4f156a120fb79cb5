// Stand-in for com.unity3d.services.core.properties.SdkProperties (Unity Ads SDK).
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static void ಪ(com.unity3d.ads.IUnityAdsInitializationListener p0, com.unity3d.ads.UnityAds.UnityAdsInitializationError p1, java.lang.String p2) {
    }
}
