// Stand-in for com.inmobi.media.y1 (InMobi SDK).
package com.inmobi.media;

public class y1 {
    public static void d(com.inmobi.media.y1 p0) {
    }
    public static void g(com.inmobi.media.y1 p0) {
    }
    public static void c(com.inmobi.media.y1 p0) {
    }
    public static void e(com.inmobi.media.y1 p0) {
    }
    public static void f(com.inmobi.media.y1 p0) {
    }
}
