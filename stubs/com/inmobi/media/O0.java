// Stand-in for com.inmobi.media.O0 (InMobi SDK).
package com.inmobi.media;

public class O0 {
    public static void a(com.inmobi.media.O0 p0) {
    }
}
