// Stand-in for com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker (Smaato SDK).
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
    public static void জ(android.webkit.WebView p0) {
    }
}
