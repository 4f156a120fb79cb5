/*
 * Loads and shows one full-screen ad, interstitial or rewarded, using the Google Mobile Ads
 * load-then-show calls. The constructor overload fixes adType and the matching holder. loadAd
 * sends the request with that holder's load callback. show displays the inherited ad field once
 * something has set it, and reports a not-loaded error otherwise.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarFullscreenAdapter extends adapters.ListMode implements adunit.ShowableAd {

    // 0 = interstitial, 1 = rewarded
    public final int adType;

    /**
     * The handler type picks the overload: an interstitial handler gives adType 0 with a
     * ScarInterstitialHolder, and a rewarded handler gives 1 with a ScarRewardedHolder. The holder
     * casts in show and loadAd depend on this pairing.
     */
    public ScarFullscreenAdapter(Context context, tracking.AppTracker appTracker, adunit.AdUnitInfo adUnit, com.unity3d.scar.adapter.common.ScarErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adUnit, appTracker, errorHandler, 1);
        this.adType = 0;
        this.holder = new ScarInterstitialHolder(scarInterstitialAdHandler, this);
    }

    public ScarFullscreenAdapter(Context context, tracking.AppTracker appTracker, adunit.AdUnitInfo adUnit, com.unity3d.scar.adapter.common.ScarErrorHandler errorHandler, ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, adUnit, appTracker, errorHandler, 1);
        this.adType = 1;
        this.holder = new ScarRewardedHolder(scarRewardedAdHandler, this);
    }

    @Override
    public final void show(Activity activity) {
        // Every adType other than 0 takes the rewarded path. Calling show before ad is set reports
        // ScarError.notLoaded to the listener instead of throwing.
        switch (this.adType) {
            case 0:
                Object obj = this.ad;
                if (obj != null) {
                    ((InterstitialAd) obj).show(activity);
                    return;
                } else {
                    this.listener.handleError(com.unity3d.scar.adapter.common.ScarError.notLoaded(this.adUnit));
                    return;
                }
            default:
                Object obj2 = this.ad;
                if (obj2 != null) {
                    ((RewardedAd) obj2).show(activity, ((ScarRewardedHolder) this.holder).rewardListener);
                    return;
                } else {
                    this.listener.handleError(com.unity3d.scar.adapter.common.ScarError.notLoaded(this.adUnit));
                    return;
                }
        }
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        // The result arrives later at the holder's load callback, not as a return value.
        switch (this.adType) {
            case 0:
                InterstitialAd.load(this.context, this.adUnit.adUnitId, adRequest, ((ScarInterstitialHolder) this.holder).loadCallback);
                return;
            default:
                RewardedAd.load(this.context, this.adUnit.adUnitId, adRequest, ((ScarRewardedHolder) this.holder).loadCallback);
                return;
        }
    }
}
