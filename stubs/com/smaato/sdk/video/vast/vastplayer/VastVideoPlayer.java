// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayer {
    public com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter vastVideoPlayerPresenter;
    public static class EventListener {
        public void onFirstQuartile() {
        }
        public void onMidPoint() {
        }
        public void onThirdQuartile() {
        }
        public void onStart(float p0, float p1) {
        }
        public void onSkipped() {
        }
        public void onMute() {
        }
        public void onAdClick() {
        }
        public void onUnmute() {
        }
        public void onResumed() {
        }
        public void onPaused() {
        }
        public void onComplete() {
        }
        public void onVideoImpression() {
        }
        public void onClose() {
        }
        public void onCompanionShown() {
        }
        public void onAdError() {
        }
    }
}
