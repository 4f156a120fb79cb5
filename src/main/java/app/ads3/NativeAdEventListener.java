/*
 * Forwards native ad click and impression events to the FontCallback held in a binding's callback
 * field. An impression calls onFinished and then logs a revenue event with the network name, the
 * scaled revenue and its currency. Video and deeplink events are ignored.
 */
package app.ads3;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import app.core.Logger2;
import app.db.binding.ArtistResultBinding;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class NativeAdEventListener implements ATNativeEventExListener {
    public final ArtistResultBinding wrapper;

    public NativeAdEventListener(ArtistResultBinding binding) {
        this.wrapper = binding;
    }

    @Override public void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArtistResultBinding binding = this.wrapper;
        // The binding's callback field is cast on every event, so it must hold a FontCallback or
        // the cast throws ClassCastException.
        FontCallback callback = ((FontCallback) binding.callback);
        callback.onStarted();
    }

    @Override public void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + aTAdInfo.getPublisherRevenue());
        ArtistResultBinding binding = this.wrapper;
        FontCallback callback = ((FontCallback) binding.callback);
        callback.onFinished();
        double publisherRevenue = aTAdInfo.getPublisherRevenue();
        String currency = aTAdInfo.getCurrency();
        FontCallback callback2 = ((FontCallback) binding.callback);
        // Revenue is scaled by one million before logging, so a publisher revenue of 0.0025 is
        // sent as 2500.0. The fifth argument is always 0.
        double d = publisherRevenue * 1000000.0d;
        callback2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), aTAdInfo.getNetworkName(), d, currency, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override public void onAdVideoStart(ATNativeAdView aTNativeAdView) {
    }

    @Override public void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i) {
    }

    @Override public void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
    }

    @Override public void onDeeplinkCallback(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo, boolean z) {
    }
}
