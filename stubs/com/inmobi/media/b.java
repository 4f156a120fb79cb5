// Stand-in for com.inmobi.media.b (InMobi SDK).
package com.inmobi.media;

public class b {
    public static void b(com.inmobi.media.b p0) {
    }
}
