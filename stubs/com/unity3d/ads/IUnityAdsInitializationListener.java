// Stand-in for com.unity3d.ads.IUnityAdsInitializationListener (Unity Ads SDK).
package com.unity3d.ads;

public class IUnityAdsInitializationListener {
}
