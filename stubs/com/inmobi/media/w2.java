// Stand-in for com.inmobi.media.w2 (InMobi SDK).
package com.inmobi.media;

public class w2 {
    public static void a() {
    }
}
