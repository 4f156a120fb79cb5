/*
 * Handles a rewarded ad load for a slot. On success it stores the ad in the slot, notifies the
 * listener and attaches a paid-event listener; on failure it only reports the error code.
 */
package app.ads3;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.shared.Holder;
import app.text.StringDecoder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AppOpenSlot slot;
    public final FontCallback listener;

    public RewardedLoadCallback(AppOpenSlot capa, FontCallback ltnr) { this.slot = capa; this.listener = ltnr; }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAdError.toString());
        // Only the error code is passed on; the slot's rewardedAd is not touched on failure.
        listener.onProgress(loadAdError.getCode());
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // Set before onResult, so the listener finds the ad already in the slot.
        this.slot.rewardedAd = rewardedAd;
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.listener.onResult(rewardedAd);
        rewardedAd.setOnPaidEventListener(new Holder(this, rewardedAd, 8));
    }
}
