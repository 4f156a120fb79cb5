// Stand-in for the TopOn (AnyThink) SDK's ATRewardVideoAd: loads answer "no fill" unless
// standin.AdFill names TopOn; a shown ad reports play start and reward, then, a looper turn later,
// close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

/**
 * onReward fires with play start, and onRewardedVideoAdPlayEnd never comes, unlike TopOn, which
 * rewards after the video plays; context and placement id go unused.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdFill.answer(AdFill.TOPON, () -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill());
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
                listener.onRewardedVideoAdPlayStart(ATAdInfo.STAND_IN);
                listener.onReward(ATAdInfo.STAND_IN);
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdClosed(ATAdInfo.STAND_IN);
            }
        });
    }
}
