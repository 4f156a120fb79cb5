/*
 * Adapts AppLovin MAX rewarded-ad events to a FontCallback, for either a rewarded interstitial or
 * a rewarded ad as chosen by the variant field. Both variants map events the same way: click to
 * onStarted, display failure to onValue, display to onFinished plus a revenue event, hide to
 * onReset, load failure to onProgress with the error code, load to onResult, and reward to onStop.
 * The ad objects themselves live in the shared AppLovinAdLoader.
 */
package app.ads3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class RewardedAdListener implements MaxRewardedAdListener {
    // 0 = rewarded interstitial ad, any other value = rewarded ad
    public final int variant;
    /**
     * Shared with the loader: onAdLoaded reads its ad fields, and onAdDisplayFailed may destroy
     * its rewarded ad.
     */
    public final AppLovinAdLoader adSlot;
    public final FontCallback callback;

    /**
     * The last argument sets variant, which cannot change afterwards because the field is final.
     */
    public RewardedAdListener(AppLovinAdLoader adSlot, FontCallback callback, int i) {
        this.variant = i;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onStarted();
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onStarted();
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onValue(error);
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the rewarded-ad branch destroys the slot's ad after a display failure. The
                // null check skips the destroy when the slot holds no ad, and the error still
                // reaches onValue either way.
                MaxRewardedAd maxRewardedAd = this.adSlot.rewardedAd;
                if (maxRewardedAd != null) {
                    maxRewardedAd.destroy();
                }
                this.callback.onValue(error);
                return;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getRevenue());
                this.callback.onFinished();
                // Revenue is multiplied by one million, so 0.004 becomes 4000.0. Unlike the banner
                // listener, the currency argument is a fixed decoded string rather than a value
                // read from the ad.
                this.callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNetworkName(), ad.getRevenue() * 1000000.0d, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            default:
                String str2 = Logger2.errorTag;
                Logger2.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This branch logs twice, once without and once with the revenue, and then makes
                // the same callback calls as variant 0.
                Logger2.info(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getRevenue());
                this.callback.onFinished();
                this.callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNetworkName(), ad.getRevenue() * 1000000.0d, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onReset();
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onReset();
                return;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                // Only the numeric error code is passed on; the message is only logged.
                this.callback.onProgress(error.getCode());
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                this.callback.onProgress(error.getCode());
                return;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The slot's ad object is passed on, not the MaxAd argument, so the slot field
                // must be set before this event fires or null reaches onResult.
                this.callback.onResult(this.adSlot.rewardedInterstitialAd);
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onResult(this.adSlot.rewardedAd);
                return;
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        switch (this.variant) {
            case 0:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward details in MaxReward are ignored, so the callback only learns that a
                // reward was granted.
                this.callback.onStop();
                return;
            default:
                Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback.onStop();
                return;
        }
    }
}
