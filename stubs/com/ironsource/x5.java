// Stand-in for com.ironsource.x5 (IronSource SDK).
package com.ironsource;

public class x5 {
    public static class a {
        public static void ಪ(android.view.View p0, com.ironsource.x5 p1) {
        }
    }
}
