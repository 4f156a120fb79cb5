// Stand-in for the AppLovin MAX SDK's MaxAdView (banner or MREC): an empty frame whose loads answer
// "no fill" unless standin.AdFill names MAX; a filled view shows a plain text, reports loaded,
// displayed and its revenue.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

import standin.AdFill;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        this(adUnitId, context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        AdFill.answer(AdFill.MAX, () -> {
            MaxAd ad = new StandInAd(null);
            AdFill.showBanner(this);
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, StandInAd.NO_FILL_ERROR);
            }
        });
    }

    public void destroy() {
    }
}
