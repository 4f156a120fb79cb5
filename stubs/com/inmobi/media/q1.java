// Stand-in for com.inmobi.media.q1 (InMobi SDK).
package com.inmobi.media;

public class q1 {
    public static void a(com.inmobi.media.q1 p0) {
    }
    public static void b(com.inmobi.media.q1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void a(com.inmobi.media.q1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
