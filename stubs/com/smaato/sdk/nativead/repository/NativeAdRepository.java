// Stand-in for com.smaato.sdk.nativead.repository.NativeAdRepository (Smaato SDK).
package com.smaato.sdk.nativead.repository;

public class NativeAdRepository {
    public static void ᇎ(com.smaato.sdk.nativead.repository.NativeAdRepository p0, android.net.Uri p1, android.widget.ImageView p2) {
    }
    public void stopOMTracking(com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker p0) {
    }
}
