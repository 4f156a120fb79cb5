// Stand-in for com.inmobi.media.u2 (InMobi SDK).
package com.inmobi.media;

public class u2 {
    public static void a(java.util.List p0) {
    }
}
