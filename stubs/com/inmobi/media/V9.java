// Stand-in for com.inmobi.media.V9 (InMobi SDK).
package com.inmobi.media;

public class V9 {
    public static void a(app.callbacks2.Invoker1 p0, com.inmobi.media.Y9 p1) {
    }
}
