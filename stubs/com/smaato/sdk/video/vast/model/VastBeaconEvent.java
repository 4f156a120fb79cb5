// Stand-in for com.smaato.sdk.video.vast.model.VastBeaconEvent (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_IMPRESSION, SMAATO_VIDEO_CLICK_TRACKING;
}
