// Stand-in for com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView (Smaato SDK).
package com.smaato.sdk.video.vast.widget;

public class VastVideoAdPlayerView extends android.widget.FrameLayout {
    public VastVideoAdPlayerView(android.content.Context context) {
        super(context);
    }
    public void showProgressIndicator(boolean p0) {
    }
    public android.view.View getIconView() {
        return null;
    }
    public static void ಪ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
}
