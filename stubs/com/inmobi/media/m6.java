// Stand-in for com.inmobi.media.m6 (InMobi SDK).
package com.inmobi.media;

public class m6 {
    public static void a(m6 target, android.content.Context context, String url, f6 listener) {
    }
}
