// Stand-in for com.smaato.sdk.core.linkhandler.LinkHandler (Smaato SDK).
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public static void ဪ(com.smaato.sdk.core.linkhandler.LinkHandler p0, java.util.List p1) {
    }
    public void handleUrlOnBackGround(java.lang.String p0, com.smaato.sdk.core.util.ua9c_2 p1, Object p2) {
    }
    public static void জ(LinkHandler handler, String url, Runnable onSuccess, Runnable onFailure) {
    }
}
