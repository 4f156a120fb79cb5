// Stand-in for com.inmobi.media.S2 (InMobi SDK).
package com.inmobi.media;

public class S2 {
    public static void b(android.net.Network p0) {
    }
}
