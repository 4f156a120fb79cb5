// Stand-in for com.unity3d.ironsourceads.banner.BannerAdView (Unity Ads SDK).
package com.unity3d.ironsourceads.banner;

public class BannerAdView {
}
