// Stand-in for com.vungle.ads.AnalyticsClient (Vungle SDK).
package com.vungle.ads;

public class AnalyticsClient {
    public static void ಪ() {
    }
}
