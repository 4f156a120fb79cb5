// Stand-in for com.inmobi.media.g8 (InMobi SDK).
package com.inmobi.media;

public class g8 {
    public static void જ(com.inmobi.media.g8 p0) {
    }
    public static void Ꮻ(com.inmobi.media.g8 p0) {
    }
    public static void জ(com.inmobi.media.g8 p0) {
    }
    public static void ဪ(com.inmobi.media.g8 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void భ(com.inmobi.media.g8 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
