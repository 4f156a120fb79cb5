// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: loads answer "no fill" unless standin.AdFill
// names MAX; a filled ad is rendered into the given view, reported loaded and paid.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

import standin.AdFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        AdFill.answer(AdFill.MAX, () -> {
            // The title, and so the body, of a filled ad is the ad unit id here, whereas the SDK
            // takes them from the served ad.
            MaxNativeAd nativeAd = new MaxNativeAd(adUnitId);
            MaxAd ad = new StandInAd(nativeAd);
            if (view != null) {
                view.render(nativeAd);
            }
            if (listener != null) {
                listener.onNativeAdLoaded(view, ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }, () -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, StandInAd.NO_FILL_ERROR);
            }
        });
    }
}
