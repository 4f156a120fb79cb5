// Stand-in for com.unity3d.ironsourceads.banner.BannerAdLoader (Unity Ads SDK).
package com.unity3d.ironsourceads.banner;

public class BannerAdLoader {
    public static void ಪ(com.ironsource.bi p0) {
    }
}
