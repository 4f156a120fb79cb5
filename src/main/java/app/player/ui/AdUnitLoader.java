/*
 * Puts a loaded native ad into the full player's ad container, but only for an instance built with
 * mode 2; every other mode ignores the result. The ad's runtime type picks how it is drawn. A
 * Google NativeAd goes into an inflated big template view. An AnyThink native ad is rendered into
 * a CategoryBinding cell, and only when it is an express ad. A MaxNativeAd is shown through the
 * view that AdManager's app-open loader hands out. The container is cleared first and made visible
 * at the end, and any exception on the way is swallowed, so the player screen is left as it was.
 */
package app.player.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.ads2.AdListenerHolder;
import app.ads3.AdManager;
import app.db.binding.CategoryBinding;
import app.drawable.FontCallback;

import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import styles.TemplateStyles;

/**
 * The ad callback of the full player (0 play, 1 next, 2 registered while it is open, 3 download); the player
 * goes on as it was whatever the ad does. Mode 2 shows the loaded native ad in the player's ad container.
 */
public final class AdUnitLoader extends FontCallback {
    public final PlayControlFragment fragment;
    public final int mode;

    public AdUnitLoader(PlayControlFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResult(Object ad) {
        // Stops when the fragment is detached (no context), since the layout inflater and the
        // binding below need a live fragment.
        if (mode != 2 || fragment.getContext() == null) {
            return;
        }
        FrameLayout container = fragment.binding.adViewContainer;
        try {
            // Clearing first keeps a single ad in the container when this callback fires more than
            // once.
            container.removeAllViews();
            if (ad instanceof NativeAd) {
                AdListenerHolder template = AdListenerHolder.inflateBigTemplate(fragment.getLayoutInflater());
                ((TemplateView) template.secondary).setStyles(new TemplateStyles());
                ((TemplateView) template.secondary).setNativeAd((NativeAd) ad);
                container.addView(template.getRoot());
            } else if (ad instanceof com.anythink.nativead.api.NativeAd) {
                com.anythink.nativead.api.NativeAd nativeAd = (com.anythink.nativead.api.NativeAd) ad;
                // A non-express AnyThink ad adds no view here, yet the container below is still
                // made visible.
                if (nativeAd.isNativeExpress()) {
                    CategoryBinding cell = CategoryBinding.inflate(fragment.getLayoutInflater());
                    nativeAd.renderAdContainer((ATNativeView) cell.nativeView, null);
                    nativeAd.prepare((ATNativeView) cell.nativeView, new ATNativePrepareExInfo());
                    container.addView((ATNativeView) cell.container);
                }
            } else if (ad instanceof MaxNativeAd) {
                container.addView(AdManager.getInstance().appOpenLoader.detachedNativeAdView());
            }
            // Reached for every ad type, including one that matched no branch and added nothing.
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
