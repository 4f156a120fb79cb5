// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerPresenter {
    public com.smaato.sdk.core.log.Logger logger;
    public com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachine vastVideoPlayerStateMachine;
    public java.lang.ref.WeakReference vastVideoPlayerViewReference;
    public com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel videoPlayerModel;
    public void onClickSuccess() {
    }
    public void onClickFailure() {
    }
    public void attachView(com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView p0) {
    }
    public void detachView() {
    }
    public static void জ(com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter p0, com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView p1) {
    }
    public static void Ꮻ(com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView p0) {
    }
    public static void ဪ(com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView p0) {
    }
}
