// Stand-in for com.inmobi.media.ya (InMobi SDK).
package com.inmobi.media;

public class ya {
    public static void a(com.inmobi.media.ya p0, java.lang.String p1) {
    }
    public static void a(com.inmobi.media.ya p0) {
    }
    public static void b(com.inmobi.media.ya p0) {
    }
}
