// Stand-in for the TopOn (AnyThink) SDK's ATSplashAd: loads answer "no fill" unless standin.AdFill
// names TopOn; a shown ad reports show, then, a looper turn later, dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

/**
 * The container given to show is ignored, whereas TopOn's ATSplashAd renders the splash into it;
 * the Context and placement id also go unused.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.answer(AdFill.TOPON, () -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        }, () -> {
            if (listener != null) {
                listener.onNoAdError(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        AdFill.show(() -> {
            if (listener != null) {
                listener.onAdShow(ATAdInfo.STAND_IN);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismiss(ATAdInfo.STAND_IN, new ATSplashAdExtraInfo());
            }
        });
    }
}
