// Stand-in for com.inmobi.media.w0 (InMobi SDK).
package com.inmobi.media;

public class w0 {
    public static void a(com.inmobi.media.z7 p0, com.inmobi.media.E0 p1) {
    }
}
