// Stand-in for com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator (Smaato SDK).
package com.smaato.sdk.video.vast.tracking;

public class VastBeaconTrackerCreator {
    public static Object ಪ(com.smaato.sdk.video.vast.model.VastBeacon beacon) {
        return beacon;
    }
}
