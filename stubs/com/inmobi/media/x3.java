// Stand-in for com.inmobi.media.x3 (InMobi SDK).
package com.inmobi.media;

public class x3 {
    public static boolean a(com.inmobi.media.x3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean c(com.inmobi.media.x3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean b(com.inmobi.media.x3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean d(com.inmobi.media.x3 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
