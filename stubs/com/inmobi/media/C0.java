// Stand-in for com.inmobi.media.C0 (InMobi SDK).
package com.inmobi.media;

public class C0 {
    public static void b(com.inmobi.media.E0 p0, java.lang.ref.WeakReference p1) {
    }
    public static void a(com.inmobi.media.E0 p0, java.lang.ref.WeakReference p1) {
    }
}
