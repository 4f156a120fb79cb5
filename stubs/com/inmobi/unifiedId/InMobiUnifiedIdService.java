// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdService (InMobi SDK).
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(com.inmobi.unifiedId.InMobiUserDataModel p0) {
    }
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface p0) {
    }
    public static void a() {
    }
}
