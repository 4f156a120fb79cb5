// Stand-in for com.inmobi.media.N (InMobi SDK).
package com.inmobi.media;

public class N {
    public static void a(com.inmobi.media.N p0) {
    }
}
