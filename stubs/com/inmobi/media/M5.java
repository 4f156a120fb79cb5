// Stand-in for com.inmobi.media.M5 (InMobi SDK).
package com.inmobi.media;

public class M5 {
    public static void b(com.inmobi.media.M5 p0) {
    }
    public static void a(com.inmobi.media.M5 p0) {
    }
    public static void c(com.inmobi.media.M5 p0) {
    }
}
