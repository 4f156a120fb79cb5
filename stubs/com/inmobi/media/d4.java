// Stand-in for com.inmobi.media.d4 (InMobi SDK).
package com.inmobi.media;

public class d4 {
    public static void a(com.inmobi.media.d4 p0) {
    }
}
