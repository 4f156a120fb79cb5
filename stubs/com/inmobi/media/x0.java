// Stand-in for com.inmobi.media.x0 (InMobi SDK).
package com.inmobi.media;

public class x0 {
    public static void a(com.inmobi.media.E0 p0) {
    }
    public static void b(com.inmobi.media.E0 p0) {
    }
}
