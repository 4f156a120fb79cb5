// Stand-in for com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public enum VastVideoPlayerModel$Quartile {
    ZERO, FIRST, MID, THIRD;
}
