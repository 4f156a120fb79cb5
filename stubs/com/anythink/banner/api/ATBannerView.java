// Stand-in for the TopOn (AnyThink) SDK's ATBannerView: an empty frame whose loads answer "no fill"
// unless standin.AdFill names TopOn; a filled banner shows a plain text and reports loaded and show.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.answer(AdFill.TOPON, () -> {
            AdFill.showBanner(this);
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(ATAdInfo.STAND_IN);
            }
        }, () -> {
            if (listener != null) {
                listener.onBannerFailed(AdError.noFill());
            }
        });
    }

    public void destroy() {
    }
}
