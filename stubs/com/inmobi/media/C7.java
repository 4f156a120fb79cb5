// Stand-in for com.inmobi.media.C7 (InMobi SDK).
package com.inmobi.media;

public class C7 {
    public static void a(String key, C7 target, org.json.JSONObject json, String value) {
    }
}
