// Stand-in for com.inmobi.media.Y9 (InMobi SDK).
package com.inmobi.media;

public class Y9 {
    public static void b(app.callbacks2.Invoker1 p0, com.inmobi.media.Y9 p1) {
    }
    public static void a(app.callbacks2.Invoker1 p0, com.inmobi.media.Y9 p1) {
    }
}
