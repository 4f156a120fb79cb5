// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty frame whose loads answer
// "no fill" through its AdListener unless standin.AdFill names AdMob; a filled banner shows a
// plain text in its frame and reports loaded and impression.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdFill;

public class AdView extends BaseAdView {
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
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
            AdFill.showBanner(this);
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(AdValue.standIn());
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
