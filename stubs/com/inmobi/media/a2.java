// Stand-in for com.inmobi.media.a2 (InMobi SDK).
package com.inmobi.media;

public class a2 {
    public static void a(android.webkit.WebView p0) {
    }
}
