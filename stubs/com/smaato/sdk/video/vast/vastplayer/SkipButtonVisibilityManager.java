// Stand-in for com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class SkipButtonVisibilityManager {
    public void onVideoComplete(com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p0) {
    }
    public void onProgressChange(long p0, com.smaato.sdk.video.vast.vastplayer.VideoPlayerView p1) {
    }
}
