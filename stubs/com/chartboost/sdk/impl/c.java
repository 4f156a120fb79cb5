// Stand-in for an SDK class (com.chartboost.sdk.impl.c).
package com.chartboost.sdk.impl;

public class c {
    public static void a(com.chartboost.sdk.ads.Ad ad, c target, String location, String message) {
    }
}
