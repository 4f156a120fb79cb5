// Stand-in for com.chartboost.sdk.ads.Ad (Chartboost SDK).
package com.chartboost.sdk.ads;

public class Ad {
}
