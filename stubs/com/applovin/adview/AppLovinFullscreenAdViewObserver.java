// Stand-in for com.applovin.adview.AppLovinFullscreenAdViewObserver (AppLovin SDK).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
