// Stand-in for the AppLovin MAX SDK's MaxRewardedInterstitialAd: a rewarded interstitial ad (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedInterstitialAd extends MaxFullscreenAd {
    public MaxRewardedInterstitialAd(String adUnitId, Activity context) {
        super(adUnitId);
    }
}
