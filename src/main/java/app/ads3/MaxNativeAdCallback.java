/*
 * Relays AppLovin MAX native ad load results to a FontCallback and records the rendered view on
 * the loader. A failure passes the error code to onProgress, a load stores the view and then hands
 * the native ad to onResult, and a click calls onStarted. Each handler runs the base listener
 * method first.
 */
package app.ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class MaxNativeAdCallback extends MaxNativeAdListener {
    public final AppLovinAdLoader holder;
    public final FontCallback callback;

    public MaxNativeAdCallback(AppLovinAdLoader appLovinAdLoader, FontCallback callback) {
        this.holder = appLovinAdLoader;
        this.callback = callback;
    }

    @Override public void onNativeAdLoadFailed(String str, MaxError MaxError) {
        super.onNativeAdLoadFailed(str, MaxError);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + MaxError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + MaxError.getMessage());
        this.callback.onProgress(MaxError.getCode());
    }

    @Override public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxNativeAd) {
        super.onNativeAdLoaded(maxNativeAdView, maxNativeAd);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The view is stored before onResult, so code reacting to the result can already read the
        // new view from the loader.
        this.holder.nativeAdView = maxNativeAdView;
        this.callback.onResult(maxNativeAd.getNativeAd());
    }

    @Override public void onNativeAdClicked(MaxAd MaxAd) {
        super.onNativeAdClicked(MaxAd);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onStarted();
    }
}
