// Stand-in for com.ironsource.on$c (IronSource SDK).
package com.ironsource;

public class on$c {
    public static void জ(android.content.Context p0, com.ironsource.en p1) {
    }
}
