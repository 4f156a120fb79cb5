// Stand-in for com.inmobi.media.wa (InMobi SDK).
package com.inmobi.media;

public class wa {
    public static void a(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }
    public static void b(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }
    public static void b(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
    public static void c(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
    public static void a(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
}
