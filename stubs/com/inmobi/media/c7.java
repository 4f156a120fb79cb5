// Stand-in for com.inmobi.media.c7 (InMobi SDK).
package com.inmobi.media;

public class c7 {
    public static void a(com.inmobi.media.c7 p0) {
    }
    public static void d(com.inmobi.media.c7 p0) {
    }
    public static void e(com.inmobi.media.c7 p0) {
    }
    public static void b(com.inmobi.media.c7 p0) {
    }
}
