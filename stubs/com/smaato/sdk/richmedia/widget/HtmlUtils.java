// Stand-in for com.smaato.sdk.richmedia.widget.HtmlUtils (Smaato SDK).
package com.smaato.sdk.richmedia.widget;

public class HtmlUtils {
    public boolean isLoggingEnabled() {
        return false;
    }
}
