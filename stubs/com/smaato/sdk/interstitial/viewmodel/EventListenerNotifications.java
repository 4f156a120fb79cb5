// Stand-in for com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications (Smaato SDK).
package com.smaato.sdk.interstitial.viewmodel;

public class EventListenerNotifications {
    public static void భ(com.smaato.sdk.interstitial.EventListener p0, com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications p1, java.lang.Throwable p2) {
    }
}
