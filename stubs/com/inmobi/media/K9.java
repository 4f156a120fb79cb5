// Stand-in for com.inmobi.media.K9 (InMobi SDK).
package com.inmobi.media;

public class K9 {
    public static void b(org.json.JSONObject p0) {
    }
}
