// Stand-in for com.ironsource.r3 (IronSource SDK).
package com.ironsource;

public class r3 {
    public static class c {
        public static void জ(com.ironsource.r3 p0, String p1, com.ironsource.r3.d p2) {
        }
    }
    public static class d {
    }
}
