// Stand-in for com.inmobi.media.uc (InMobi SDK).
package com.inmobi.media;

public class uc {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface p0, org.json.JSONObject p1, java.lang.Error p2) {
    }
}
