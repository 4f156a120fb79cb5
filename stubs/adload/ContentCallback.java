// Stand-in for the Unity Ads SDK's SCAR full-screen content callback (holder, kind): kind 4 for an interstitial
// holder, 5 for a rewarded one; tells the holder's handler what the shown ad does.
package adload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.ScarAdHandler;

import ads.scar.ScarInterstitialHolder;
import ads.scar.ScarRewardedHolder;

public final class ContentCallback extends FullScreenContentCallback {
    public final AdUnitLoader holder;
    public final int kind;

    public ContentCallback(AdUnitLoader holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private ScarAdHandler handler() {
        return kind == 4 ? ((ScarInterstitialHolder) holder).handler : ((ScarRewardedHolder) holder).handler;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        handler().onAdOpened();
    }

    @Override
    public void onAdClicked() {
        handler().onAdClicked();
    }

    @Override
    public void onAdImpression() {
        handler().onAdImpression();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        handler().onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        handler().onAdFailedToShow(error.getCode(), error.getMessage());
    }
}
