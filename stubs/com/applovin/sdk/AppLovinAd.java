// Stand-in for com.applovin.sdk.AppLovinAd (AppLovin SDK).
package com.applovin.sdk;

public class AppLovinAd {
}
