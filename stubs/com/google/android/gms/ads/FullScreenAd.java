// Part of the Google Mobile Ads stand-in: what its interstitial, rewarded, app-open and rewarded
// interstitial ads share. A shown ad reports shown and impression, then, a looper turn later, dismissed;
// an ad shows once, a second show fails to show.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

import standin.AdFill;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    /** Answers a load: the ad when AdFill names AdMob, else "no fill". */
    protected static <T extends FullScreenAd> void answer(T ad, AdLoadCallback<T> callback) {
        AdFill.answer(AdFill.ADMOB, () -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.standIn();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            AdFill.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        AdFill.show(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(AdValue.standIn());
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            }
        }, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
