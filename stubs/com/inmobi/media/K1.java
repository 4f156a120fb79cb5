// Stand-in for com.inmobi.media.K1 (InMobi SDK).
package com.inmobi.media;

public class K1 {
    public static void a(com.inmobi.media.K1 p0) {
    }
}
