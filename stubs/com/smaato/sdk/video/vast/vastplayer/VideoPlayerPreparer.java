// Stand-in for com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerPreparer {
}
