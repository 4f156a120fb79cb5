// Stand-in for com.unity3d.services.core.webview.WebView (Unity Ads SDK).
package com.unity3d.services.core.webview;

public class WebView {
    public static void ಪ(com.unity3d.services.core.webview.WebView p0, java.lang.String p1, android.webkit.ValueCallback p2) {
    }
}
