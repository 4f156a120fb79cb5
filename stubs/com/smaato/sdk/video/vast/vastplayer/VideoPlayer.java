// Stand-in for com.smaato.sdk.video.vast.vastplayer.VideoPlayer (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayer {
    /**
     * Stub getters return 0, not the player's real values.
     */
    public long getDuration() {
        return 0;
    }
    public float getCurrentVolume() {
        return 0f;
    }
    public void pause() {
    }
    public void start() {
    }
    public void stop() {
    }
    public void release() {
    }
    public void setVolume(float p0) {
    }
    public long getCurrentPositionMillis() {
        return 0;
    }
    public static interface OnVolumeChangeListener {
        void onVolumeChanged(float p0);
    }
}
