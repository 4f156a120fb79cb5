// Stand-in for com.smaato.sdk.video.vast.tracking.VastEventTracker (Smaato SDK).
package com.smaato.sdk.video.vast.tracking;

public class VastEventTracker {
    public static void জ(com.smaato.sdk.video.vast.tracking.VastEventTracker p0, com.smaato.sdk.video.vast.model.Tracking p1, com.smaato.sdk.video.vast.tracking.macro.PlayerState p2) {
    }
    public void triggerEventByName(com.smaato.sdk.video.vast.model.VastEvent p0, com.smaato.sdk.video.vast.tracking.macro.PlayerState p1) {
    }
    public void triggerProgressDependentEvent(com.smaato.sdk.video.vast.tracking.macro.PlayerState p0, long p1) {
    }
}
