// Stand-in for com.applovin.impl.fc (AppLovin SDK).
package com.applovin.impl;

public class fc {
    public static void ۦ(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }
}
