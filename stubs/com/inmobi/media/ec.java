// Stand-in for com.inmobi.media.ec (InMobi SDK).
package com.inmobi.media;

public class ec {
    public static void a(com.inmobi.media.ec p0, byte p1) {
    }
}
