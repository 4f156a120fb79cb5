// Stand-in for the AppLovin MAX SDK's MaxAdView (banner or MREC): an empty frame whose loads answer
// "no fill" unless standin.AdFill names MAX; a filled view shows a plain text, reports loaded,
// displayed and its revenue.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

import standin.AdFill;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        AdFill.answer(AdFill.MAX, () -> {
            MaxAd ad = new StandInAd(adUnitId, format, null);
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
