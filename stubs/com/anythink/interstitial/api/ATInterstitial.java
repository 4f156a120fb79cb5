// Stand-in for the TopOn (AnyThink) SDK's ATInterstitial: loads answer "no fill" unless standin.AdFill
// names TopOn; a shown ad reports show, then, a looper turn later, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

/**
 * The Context is ignored and the placement id is never read, whereas TopOn's ATInterstitial loads
 * for that placement; show ignores its Activity.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdFill.answer(AdFill.TOPON, () -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        AdFill.show(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(ATAdInfo.STAND_IN);
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialAdClose(ATAdInfo.STAND_IN);
            }
        });
    }
}
