// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty frame whose loads answer
// "no fill" through its AdListener unless standin.AdFill names AdMob; a filled banner shows a
// plain text in its frame and reports loaded and impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.AdFill;

public class AdView extends BaseAdView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.standIn();
    }

    public void loadAd(AdRequest request) {
        AdFill.answer(AdFill.ADMOB, () -> {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(1, "USD", (long) (AdFill.REVENUE * 1_000_000)));
            }
        }, () -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void destroy() {
    }
}
