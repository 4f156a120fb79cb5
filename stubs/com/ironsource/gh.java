// Stand-in for com.ironsource.gh (IronSource SDK).
package com.ironsource;

public class gh {
    public static void భ(com.ironsource.gh p0, com.unity3d.mediation.banner.LevelPlayBannerAdViewListener p1) {
    }
    public static void જ(com.ironsource.gh p0, java.lang.String p1) {
    }
    public static void ಪ(com.ironsource.gh p0, com.unity3d.mediation.LevelPlayAdError p1) {
    }
    public static void ณ(com.ironsource.gh p0, com.unity3d.mediation.LevelPlayAdSize p1) {
    }
}
