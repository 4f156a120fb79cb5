// Stand-in for com.inmobi.media.n0 (InMobi SDK).
package com.inmobi.media;

public class n0 {
    public static void a(com.inmobi.media.o0 p0) {
    }
    public static void a(com.inmobi.media.o0 p0, byte p1) {
    }
}
