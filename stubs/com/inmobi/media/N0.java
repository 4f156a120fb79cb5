// Stand-in for com.inmobi.media.N0 (InMobi SDK).
package com.inmobi.media;

public class N0 {
    public static void b(com.inmobi.media.s7 p0, android.view.View p1, android.animation.ValueAnimator p2) {
    }
    public static void a(com.inmobi.media.s7 p0, android.view.View p1, android.animation.ValueAnimator p2) {
    }
}
