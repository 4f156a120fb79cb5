// Stand-in for com.inmobi.media.P (InMobi SDK).
package com.inmobi.media;

public class P {
    public static void b(app.callbacks2.Invoker0 p0) {
    }
    public static void a(app.callbacks2.Invoker0 p0) {
    }
}
