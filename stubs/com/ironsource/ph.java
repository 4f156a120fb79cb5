// Stand-in for com.ironsource.ph (IronSource SDK).
package com.ironsource;

public class ph {
    public static void ሲ(com.ironsource.ph p0, com.unity3d.mediation.LevelPlayAdError p1) {
    }
    public static void Ꮻ(com.ironsource.ph p0, com.ironsource.rh p1) {
    }
}
