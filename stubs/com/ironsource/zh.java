// Stand-in for com.ironsource.zh (IronSource SDK).
package com.ironsource;

public class zh {
    public static void ಪ(com.ironsource.zh p0, java.lang.String p1) {
    }
}
