/*
 * Bridges AppLovin MAX banner events to a FontCallback: a click calls onStarted, hiding calls
 * onReset, a load failure passes the error code to onProgress, a finished load hands the loader's
 * ad view to onResult, and a display calls onFinished. Each handler logs first and then notifies
 * the callback.
 */
package app.ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AppLovinAdLoader holder;
    public final FontCallback callback;

    public MaxBannerListener(AppLovinAdLoader appLovinBannerSlot, FontCallback CustomHost2) {
        this.holder = appLovinBannerSlot;
        this.callback = CustomHost2;
    }

    @Override public void onAdClicked(MaxAd MaxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onStarted();
    }

    @Override public void onAdHidden(MaxAd MaxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onReset();
    }

    @Override public void onAdLoadFailed(String str, MaxError MaxError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + MaxError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + MaxError.getMessage());
        this.callback.onProgress(MaxError.getCode());
    }

    /**
     * The MaxAd argument is not passed on. The result is whatever view the loader holds in adView
     * when this runs.
     */
    @Override public void onAdLoaded(MaxAd MaxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MaxAdView MaxAdView = this.holder.adView;
        this.callback.onResult(MaxAdView);
    }

    @Override public void onAdDisplayed(MaxAd MaxAd) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onFinished();
    }

    /**
     * A display failure is only logged, so the callback hears nothing. Expand and collapse events
     * are ignored entirely.
     */
    @Override public void onAdDisplayFailed(MaxAd MaxAd, MaxError MaxError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public void onAdExpanded(MaxAd MaxAd) {
    }

    @Override public void onAdCollapsed(MaxAd MaxAd) {
    }
}
