// Stand-in for com.smaato.sdk.video.vast.vastplayer.VideoSettings (Smaato SDK).
package com.smaato.sdk.video.vast.vastplayer;

public class VideoSettings {
    public float closeButtonSize;
}
