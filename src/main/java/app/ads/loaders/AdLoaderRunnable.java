/*
 * Runnable that passes one stored request to an ad loader's static entry point when run. The
 * loader is picked by the integer given at construction, and the runnable holds no other state.
 */
package app.ads.loaders;

import com.ironsource.bi;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable {
    public final bi request;
    public final int variant;

    public AdLoaderRunnable(bi request, int n) {
        this.variant = n;
        this.request = request;
    }

    @Override
    public final void run() {
        // 0 selects the banner loader and 1 the interstitial loader; every other value, negative
        // ones included, selects the rewarded loader.
        switch (variant) {
            case 0:
                BannerAdLoader.ಪ(this.request);
                break;
            case 1:
                InterstitialAdLoader.ಪ(this.request);
                break;
            default:
                RewardedAdLoader.ಪ(this.request);
                break;
        }
    }
}
