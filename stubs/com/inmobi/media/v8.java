// Stand-in for com.inmobi.media.v8 (InMobi SDK).
package com.inmobi.media;

public class v8 extends android.view.View {
    public v8(android.content.Context context) {
        super(context);
    }
    public static void b(com.inmobi.media.v8 p0) {
    }
    public static void a(com.inmobi.media.v8 p0) {
    }
    public static void c(com.inmobi.media.v8 p0, android.media.MediaPlayer p1, int p2, int p3) {
    }
}
