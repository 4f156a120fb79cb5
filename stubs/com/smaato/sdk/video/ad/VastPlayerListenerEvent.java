// Stand-in for com.smaato.sdk.video.ad.VastPlayerListenerEvent (Smaato SDK).
package com.smaato.sdk.video.ad;

public enum VastPlayerListenerEvent {
    SMAATO_VIDEO_CLICKED, SMAATO_VIDEO_COMPLETED, SMAATO_VIDEO_FIRST_QUARTILE, SMAATO_VIDEO_MIDPOINT, SMAATO_VIDEO_PAUSED, SMAATO_VIDEO_RESUMED, SMAATO_VIDEO_SKIPPED, SMAATO_VIDEO_THIRD_QUARTILE;
}
