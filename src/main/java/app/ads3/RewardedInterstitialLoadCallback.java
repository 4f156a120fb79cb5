/*
 * Keeps the result of loading a Google rewarded interstitial ad in an AppOpenSlot and reports it
 * to a FontCallback. A failure clears the slot's ad and passes the error code to onProgress. A
 * success stores the ad, hands it to onResult and attaches a RewardPaidListener built from the
 * same slot and callback.
 */
package app.ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.listener.AdListener2;
import app.text.StringDecoder;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AppOpenSlot holder;
    public final FontCallback callback;

    public RewardedInterstitialLoadCallback(AppOpenSlot holder, FontCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAdError.toString());
        this.callback.onProgress(loadAdError.getCode());
        // The field is cleared so the slot holds no ad from an earlier load once a later load
        // fails.
        this.holder.rewardedInterstitialAd = null;
    }

    @Override public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppOpenSlot appOpenPlacement = this.holder;
        appOpenPlacement.rewardedInterstitialAd = rewardedInterstitialAd;
        FontCallback callback = this.callback;
        callback.onResult(rewardedInterstitialAd);

        // The slot field is read again after onResult, so the paid listener goes on whatever ad
        // the field holds at that point.
        appOpenPlacement.rewardedInterstitialAd.setOnPaidEventListener(new RewardPaidListener(appOpenPlacement, callback));
    }
}
