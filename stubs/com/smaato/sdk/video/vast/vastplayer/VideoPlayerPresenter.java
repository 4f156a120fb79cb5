// Stand-in for com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerPresenter {
    public java.lang.ref.WeakReference videoPlayerViewReference;
    public boolean જ;
    public app.vast.player.PresenterHolder భ;
    public com.smaato.sdk.video.vast.vastplayer.VideoPlayer videoPlayer;
    public com.smaato.sdk.video.vast.vastplayer.VideoSettings ຎ;
    public com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager ဪ;
    public long lastPositionMillis;
    public void ಪ(long p0) {
    }
}
