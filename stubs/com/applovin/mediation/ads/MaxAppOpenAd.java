// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd: a app-open ad (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
