// Stand-in for com.inmobi.media.E0 (InMobi SDK).
package com.inmobi.media;

public class E0 {
    public static void d(com.inmobi.media.E0 p0) {
    }
    public static void c(com.inmobi.media.E0 p0, com.inmobi.media.ya p1) {
    }
    public static void b(com.inmobi.media.E0 p0, com.inmobi.media.ya p1) {
    }
}
