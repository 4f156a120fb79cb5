// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity (InMobi SDK).
package com.inmobi.ads.rendering;

/**
 * This is a plain class here, although in the SDK it is an Activity.
 */
public class InMobiAdActivity {
    public static boolean a(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean b(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean c(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
    public static boolean d(com.inmobi.ads.rendering.InMobiAdActivity p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
