// Stand-in for com.inmobi.media.w5 (InMobi SDK).
package com.inmobi.media;

public class w5 {
    public static void a(com.inmobi.media.w5 p0, com.inmobi.media.ya p1, android.content.Context p2) {
    }
    public static void a(com.inmobi.media.w5 p0, com.inmobi.media.s0 p1) {
    }
    public static void c(com.inmobi.media.w5 p0) {
    }
    public static void d(com.inmobi.media.w5 p0) {
    }
    public static void b(com.inmobi.media.w5 p0) {
    }
    public static void e(com.inmobi.media.w5 p0) {
    }
}
