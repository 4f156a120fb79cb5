// Stand-in for com.smaato.sdk.video.vast.model.VastEvent (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class VastEvent {
    /**
     * Left null here, unlike the SDK's constants.
     */
    public static com.smaato.sdk.video.vast.model.VastEvent COMPLETE;
    public static com.smaato.sdk.video.vast.model.VastEvent CREATIVE_VIEW;
    public static com.smaato.sdk.video.vast.model.VastEvent PAUSE;
    public static com.smaato.sdk.video.vast.model.VastEvent RESUME;
    public static com.smaato.sdk.video.vast.model.VastEvent SKIP;
}
