// Stand-in for com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer.system;

public class SystemMediaPlayer {
    public static void ಪ(com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer p0, com.smaato.sdk.video.vast.vastplayer.VideoPlayer.OnVolumeChangeListener p1) {
    }
}
