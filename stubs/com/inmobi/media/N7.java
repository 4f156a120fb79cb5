// Stand-in for com.inmobi.media.N7 (InMobi SDK).
package com.inmobi.media;

public class N7 {
    public static void b(java.lang.ref.WeakReference p0) {
    }
    public static void a(java.lang.ref.WeakReference p0) {
    }
}
