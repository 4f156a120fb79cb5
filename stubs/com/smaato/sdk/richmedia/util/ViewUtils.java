// Stand-in for com.smaato.sdk.richmedia.util.ViewUtils (Smaato SDK).
package com.smaato.sdk.richmedia.util;

public class ViewUtils {
    public static void removeFromParent(com.smaato.sdk.richmedia.widget.ClosableView p0) {
    }
}
