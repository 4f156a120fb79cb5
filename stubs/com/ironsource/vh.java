// Stand-in for com.ironsource.vh (IronSource SDK).
package com.ironsource;

public class vh {
    public static void ಪ(android.content.Context p0, com.unity3d.mediation.LevelPlayInitRequest p1, com.unity3d.mediation.LevelPlayInitListener p2) {
    }
    public static void জ(com.unity3d.mediation.LevelPlayInitListener p0, com.ironsource.hh p1) {
    }
}
