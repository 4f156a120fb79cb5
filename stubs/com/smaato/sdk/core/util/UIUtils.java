// Stand-in for the Smaato SDK's UI helpers: a screen's width and height in pixels.
package com.smaato.sdk.core.util;

import android.util.DisplayMetrics;

public final class UIUtils {
    private UIUtils() {
    }

    public static Object জ(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    public static Object ಪ(DisplayMetrics metrics) {
        return metrics.heightPixels;
    }
}
