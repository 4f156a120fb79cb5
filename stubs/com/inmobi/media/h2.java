// Stand-in for com.inmobi.media.h2 (InMobi SDK).
package com.inmobi.media;

public class h2 {
    public static void b(java.lang.String p0, boolean p1, com.inmobi.media.N4 p2, com.inmobi.media.L1 p3) {
    }
    public static void a(java.lang.String p0, boolean p1, com.inmobi.media.N4 p2, com.inmobi.media.L1 p3) {
    }
}
