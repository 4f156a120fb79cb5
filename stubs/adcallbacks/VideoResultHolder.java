// Stand-in for the Unity Ads SDK's SCAR rewarded load callback (holder, kind 3): keeps the loaded ad in the
// adapter, hands it the holder's content callback and tells the holder's handler.
package adcallbacks;

import ads.scar.ScarRewardedHolder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class VideoResultHolder extends RewardedAdLoadCallback {
    public final ScarRewardedHolder holder;
    public final int kind;

    public VideoResultHolder(ScarRewardedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        holder.adapter.ad = ad;
        ad.setFullScreenContentCallback(holder.contentCallback);
        holder.handler.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
    }
}
