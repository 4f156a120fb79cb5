/*
 * Receives AppLovin MAX app-open ad events and forwards each one to a FontCallback, writing a log
 * line before each forward. A successful load hands the loader's MaxAppOpenAd to onResult, and a
 * failed load passes the error code to onProgress. A click, a hide and a display map to onStarted,
 * onReset and onFinished. Display events and revenue-paid events both report the ad's network and
 * its revenue, scaled to millionths, through logEvent.
 */
package app.ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class AppOpenAdListener implements MaxAdRevenueListener, MaxAdListener{

    public final FontCallback callback;
    /**
     * Read in onAdLoaded for its appOpenAd, so the loader must have assigned that field before the
     * load completes.
     */
    public final AppLovinAdLoader owner;
    public AppOpenAdListener(AppLovinAdLoader loader, FontCallback callback) {
        this.owner = loader;
        this.callback = callback;
    }
    @Override
    public void onAdClicked(MaxAd ad) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onStarted();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure is only logged, and the callback hears nothing, so no onReset or
        // onProgress follows it.
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getRevenue());
        callback.onFinished();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Revenue is multiplied by 1,000,000 before it is reported, so 0.0025 becomes 2500.0; the
        // fifth argument is always 0.
        callback.logEvent(str, ad.getNetworkName(), ad.getRevenue() * (double) 1000000, str3, 0, str4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onReset();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +error.getMessage());
        // Only the numeric error code reaches the callback; the error message appears in the log
        // alone.
        callback.onProgress(error.getCode());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MaxAppOpenAd appOpenAd = owner.appOpenAd;
        callback.onResult(appOpenAd);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getRevenue());
        // This runs the same sequence as onAdDisplayed, so an impression that fires both events
        // reaches onFinished and logEvent twice.
        callback.onFinished();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        callback.logEvent(str, ad.getNetworkName(), ad.getRevenue() * (double) 1000000, str3, 0, str4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
