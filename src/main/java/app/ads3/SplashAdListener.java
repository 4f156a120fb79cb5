/*
 * Maps splash ad events from the com.anythink SDK onto a FontCallback. A click calls onStarted,
 * dismissal calls onReset and a missing ad calls onProgress. A load hands the splash ad kept in
 * the host to onResult, and a show calls onFinished and logs a revenue event. Download
 * confirmation, deeplink and load timeout events are only logged.
 */
package app.ads3;

import android.content.Context;

import androidx.fragment.app.MultiKindHolder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class SplashAdListener implements ATSplashExListener {
    public final MultiKindHolder host;
    public final FontCallback callback;

    public SplashAdListener(MultiKindHolder host, FontCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override public void onAdClick(ATAdInfo aTAdInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onStarted();
    }

    @Override public void onAdDismiss(ATAdInfo aTAdInfo, ATSplashAdExtraInfo aTSplashAdExtraInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onReset();
    }

    @Override public void onNoAdError(AdError adError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
        // Unlike the other listeners here, this one sends the error code only to the log. The
        // callback always receives 0.
        this.callback.onProgress(0);
    }

    @Override public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public void onAdLoaded(boolean z) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MultiKindHolder splashHost = this.host;
        // The loaded ad is not an argument of this event. It is read from the host's Ꭾ field,
        // which must hold an ATSplashAd or the cast throws ClassCastException.
        ATSplashAd aTSplashAd = (ATSplashAd) splashHost.Ꭾ;
        this.callback.onResult(aTSplashAd);
    }

    @Override public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A timeout only logs, so this path gives the callback neither onResult nor onProgress.
     */
    @Override public void onAdLoadTimeout() {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public void onAdShow(ATAdInfo aTAdInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onFinished();
        double publisherRevenue = aTAdInfo.getPublisherRevenue();
        String currency = aTAdInfo.getCurrency();
        // Revenue is scaled by one million, so 0.0125 is logged as 12500.0, together with the
        // network name, the currency and a fixed 0.
        double d = publisherRevenue * 1000000.0d;
        this.callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), aTAdInfo.getNetworkName(), d, currency, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
