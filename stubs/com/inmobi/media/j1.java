// Stand-in for com.inmobi.media.j1 (InMobi SDK).
package com.inmobi.media;

public class j1 {
    public static void a(com.inmobi.media.j1 p0) {
    }
}
