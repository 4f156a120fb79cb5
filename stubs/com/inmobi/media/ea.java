// Stand-in for com.inmobi.media.ea (InMobi SDK).
package com.inmobi.media;

public class ea {
    public static void b(com.inmobi.media.ea p0) {
    }
    public static void a(com.inmobi.media.ea p0) {
    }
    public static void a(com.inmobi.media.ea p0, com.inmobi.media.h6 p1, org.json.JSONObject p2) {
    }
}
