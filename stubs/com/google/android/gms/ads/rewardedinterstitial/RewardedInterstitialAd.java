// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd: loads answer "no fill" unless
// standin.AdFill names AdMob; a shown ad earns its reward before it is dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        answer(new RewardedInterstitialAd(), callback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        super.show(activity, listener);
    }
}
