// Stand-in for com.inmobi.media.rc (InMobi SDK).
package com.inmobi.media;

public class rc {
    public static void a(com.inmobi.media.E0 p0, com.inmobi.media.rc p1, com.inmobi.ads.InMobiAdRequestStatus p2) {
    }
    public static void a(com.inmobi.media.rc p0, java.util.Map p1) {
    }
    public static void b(com.inmobi.media.rc p0, java.util.Map p1) {
    }
    public static void c(com.inmobi.media.rc p0) {
    }
    public static void a(com.inmobi.media.rc p0) {
    }
    public static void b(com.inmobi.media.rc p0) {
    }
    public static void a(com.inmobi.media.rc p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }
    public static void b(com.inmobi.media.rc p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }
    public static void a(com.inmobi.media.rc p0, byte[] p1) {
    }
    public static void a(com.inmobi.media.rc p0, java.lang.String p1) {
    }
    public static void a(com.inmobi.media.rc p0, com.inmobi.media.p1 p1) {
    }
    public static void a(com.inmobi.media.rc p0, com.inmobi.media.Xb p1) {
    }
    public static void a(com.inmobi.media.rc p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
