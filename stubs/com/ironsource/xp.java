// Stand-in for com.ironsource.xp (IronSource SDK).
package com.ironsource;

public class xp {
    public static void ಪ(com.ironsource.xp p0, com.ironsource.xk[] p1) {
    }
}
