// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads answer "no fill" unless
// standin.AdFill names AdMob.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(new InterstitialAd(), callback);
    }
}
