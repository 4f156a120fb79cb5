// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return null;
    }
}
