// Stand-in for com.inmobi.media.v3 (InMobi SDK).
package com.inmobi.media;

public class v3 {
    public static void b(android.view.WindowInsets p0, android.content.Context p1) {
    }
    public static void a(java.lang.Integer p0, android.content.Context p1) {
    }
    public static void a(java.util.Map p0, android.content.Context p1) {
    }
}
