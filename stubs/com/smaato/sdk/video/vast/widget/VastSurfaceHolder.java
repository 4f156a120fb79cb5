// Stand-in for com.smaato.sdk.video.vast.widget.VastSurfaceHolder (Smaato SDK).
package com.smaato.sdk.video.vast.widget;

public class VastSurfaceHolder {
    public static class OnSurfaceChangedListener {
        public void onSurfaceChanged(android.view.Surface p0, int p1, int p2) {
        }
    }
}
