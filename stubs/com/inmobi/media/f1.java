// Stand-in for com.inmobi.media.f1 (InMobi SDK).
package com.inmobi.media;

public class f1 {
    public static void b(com.inmobi.media.k p0) {
    }
}
