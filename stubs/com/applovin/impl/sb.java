// Stand-in for com.applovin.impl.sb (AppLovin SDK).
package com.applovin.impl;

public class sb {
    public static void భ(sb target, android.content.Context context, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {
    }
}
