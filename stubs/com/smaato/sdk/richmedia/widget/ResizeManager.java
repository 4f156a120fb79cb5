// Stand-in for com.smaato.sdk.richmedia.widget.ResizeManager (Smaato SDK).
package com.smaato.sdk.richmedia.widget;

public class ResizeManager {
    public static interface Listener {
        void onCloseClicked(android.widget.ImageButton p0);
        void onResized(android.widget.ImageButton p0);
        void onResizeFailed(java.lang.String p0);
    }
}
