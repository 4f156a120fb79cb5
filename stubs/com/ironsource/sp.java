// Stand-in for com.ironsource.sp (IronSource SDK).
package com.ironsource;

public class sp {
    public static void ಪ(com.ironsource.sp p0, java.lang.String p1) {
    }
}
