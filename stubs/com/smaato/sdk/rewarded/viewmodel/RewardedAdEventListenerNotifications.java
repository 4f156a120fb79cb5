// Stand-in for com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications (Smaato SDK).
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdEventListenerNotifications {
    public static void જ(com.smaato.sdk.rewarded.EventListener p0, com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p1, java.lang.Throwable p2) {
    }
    public static void জ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
    public static void ಪ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
    public static void ဪ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
    public static void ຎ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
    public static void ੲ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
    public static void భ(com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications p0, com.smaato.sdk.rewarded.EventListener p1) {
    }
}
