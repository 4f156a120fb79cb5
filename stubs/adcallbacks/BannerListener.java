// Stand-in for the Unity Ads SDK's SCAR banner listener (holder, kind 3): tells the holder's handler what the
// banner does.
package adcallbacks;

import ads.scar.ScarBannerHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerListener extends AdListener {
    public final ScarBannerHolder holder;
    public final int kind;

    public BannerListener(ScarBannerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        holder.handler.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
    }

    @Override
    public void onAdOpened() {
        holder.handler.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        holder.handler.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        holder.handler.onAdImpression();
    }

    @Override
    public void onAdClosed() {
        holder.handler.onAdClosed();
    }
}
