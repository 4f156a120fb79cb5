// Stand-in for com.inmobi.media.D1 (InMobi SDK).
package com.inmobi.media;

public class D1 {
    public static void ဪ(com.inmobi.media.D1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
    public static void ಪ(com.inmobi.media.D1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
