// Stand-in for com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator (Smaato SDK).
package com.smaato.sdk.video.vast.tracking;

public class VastEventTrackerCreator {
}
