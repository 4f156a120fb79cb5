// Stand-in for com.ironsource.yp (IronSource SDK).
package com.ironsource;

public class yp {
    public static void ဪ(com.ironsource.yp p0, com.ironsource.xk[] p1) {
    }
}
