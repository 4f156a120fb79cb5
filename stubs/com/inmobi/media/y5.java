// Stand-in for com.inmobi.media.y5 (InMobi SDK).
package com.inmobi.media;

public class y5 {
    public static void Ꮻ(com.inmobi.media.y5 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void জ(com.inmobi.media.y5 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void ಪ(com.inmobi.media.y5 p0) {
    }
    public static void భ(com.inmobi.media.y5 p0) {
    }
    public static void ဪ(com.inmobi.media.y5 p0) {
    }
}
