// Stand-in for com.ironsource.xf (IronSource SDK).
package com.ironsource;

public class xf {
    public static void ဪ(com.unity3d.ironsourceads.InitRequest p0, android.content.Context p1, com.unity3d.ironsourceads.InitListener p2) {
    }
    public static void জ(com.unity3d.ironsourceads.InitListener p0, com.ironsource.gn p1) {
    }
}
