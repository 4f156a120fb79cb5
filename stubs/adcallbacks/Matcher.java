// Stand-in for the Unity Ads SDK's SCAR interstitial load callback (holder, kind 3): keeps the loaded ad in the
// adapter, hands it the holder's content callback and tells the holder's handler.
package adcallbacks;

import ads.scar.ScarInterstitialHolder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class Matcher extends InterstitialAdLoadCallback {
    public final ScarInterstitialHolder holder;
    public final int kind;

    public Matcher(ScarInterstitialHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        holder.adapter.ad = ad;
        ad.setFullScreenContentCallback(holder.contentCallback);
        holder.handler.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
    }
}
