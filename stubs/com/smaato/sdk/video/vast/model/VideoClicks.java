// Stand-in for com.smaato.sdk.video.vast.model.VideoClicks (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public com.smaato.sdk.video.vast.model.VastBeacon clickThrough;
    public static class Builder {
    }
}
