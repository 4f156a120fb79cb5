// Stand-in for com.chartboost.sdk.impl.u2 (Chartboost SDK).
package com.chartboost.sdk.impl;

public class u2 {
    public static void a(u2 target, String appId, String signature, com.chartboost.sdk.callbacks.StartCallback callback) {
    }
}
