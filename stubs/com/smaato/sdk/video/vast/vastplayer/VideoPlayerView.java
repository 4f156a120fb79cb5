// Stand-in for com.smaato.sdk.video.vast.vastplayer.VideoPlayerView (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerView extends android.widget.FrameLayout {
    public Object videoPlayerPresenter;
    public VideoPlayerView(android.content.Context context) {
        super(context);
    }
    public void hideMuteButton() {
    }
    public void hideProgressBar() {
    }
    public void setVideoPlayerPresenter(com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p0) {
    }
    public void updateProgressBar(long p0, long p1) {
    }
    public static void ञ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, int p1, int p2, com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p3) {
    }
    public static void ռ(android.view.Surface p0, int p1, int p2, com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p3) {
    }
    public static void জ(android.view.Surface p0, com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p1) {
    }
    public static void భ(android.view.Surface p0, com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p1) {
    }
    public static void ߝ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, android.view.View p1) {
    }
    public static void ဃ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, android.view.View p1) {
    }
    public static void ੲ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public static void ณ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public static void જ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public static void Ꮻ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public static void ຎ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public static void ჟ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, int p1, int p2) {
    }
    public static void ٿ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, int p1) {
    }
    public static void ሲ(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0, int p1) {
    }
    /** Hands the touch to the view's gesture detector. */
    public static boolean handleTouch(android.view.GestureDetector p0, android.view.View p1, android.view.MotionEvent p2) {
        return p0.onTouchEvent(p2);
    }
    public void setSkipButtonSize(java.lang.Object p0) {
    }
    public void changeMuteIcon(boolean p0) {
    }
}
