// Part of the AppLovin MAX stand-in: what its interstitial, rewarded, app-open and rewarded
// interstitial ads share. Loads answer "no fill" unless standin.AdFill names MAX; a shown ad reports
// displayed and its revenue, then, a looper turn later, hidden.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInAd;

import standin.AdFill;

/**
 * A MaxRewardedAdListener gets onUserRewarded in the same turn as onAdDisplayed, whereas MAX
 * rewards only after the rewarded ad is watched; the ad unit id is read only for load failures.
 */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        AdFill.answer(AdFill.MAX, () -> {
            loaded = new StandInAd(null);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, StandInAd.NO_FILL_ERROR);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        final MaxAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        AdFill.show(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, StandInAd.REWARD);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
