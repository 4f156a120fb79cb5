// Stand-in for com.unity3d.mediation.banner.LevelPlayBannerAdViewListener (Unity Ads SDK).
package com.unity3d.mediation.banner;

public class LevelPlayBannerAdViewListener {
}
