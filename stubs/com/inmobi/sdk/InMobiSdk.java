// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK).
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {
    }
    public static void c(com.inmobi.sdk.SdkInitializationListener p0, java.lang.String p1) {
    }
    public static void a(android.content.Context context, SdkInitializationListener listener, String accountId, org.json.JSONObject consent) {
    }
}
