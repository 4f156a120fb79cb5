// Stand-in for com.kwai.network.a.fl (Kwai ads SDK).
package com.kwai.network.a;

public class fl {
    public static void Ꮻ(com.kwai.network.a.fl p0) {
    }
    public static void భ(com.kwai.network.a.fl p0, java.lang.Runnable p1) {
    }
    public static void ဪ(com.kwai.network.a.fl p0, android.graphics.Bitmap p1) {
    }
}
