// Stand-in for com.inmobi.media.s1 (InMobi SDK).
package com.inmobi.media;

public class s1 {
    public static void a(com.inmobi.media.s1 p0) {
    }
}
