/*
 * Holds the load, reward and content callbacks, plus the handler and the adapter, for one rewarded
 * ad.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adcallbacks.VideoResultHolder;

import adload.ContentCallback;

public final class ScarRewardedHolder extends adload.AdUnitLoader {

    public final ContentCallback contentCallback;

    public final ScarFullscreenAdapter adapter;

    // passed to RewardedAd.show as the reward listener
    public final com.facebook.ads.ConfigHolder rewardListener;

    public final VideoResultHolder loadCallback;

    public final ScarRewardedAdHandler handler;

    public ScarRewardedHolder(ScarRewardedAdHandler scarRewardedAdHandler, ScarFullscreenAdapter scarFullscreenAdapter) {
        super(2);
        // ScarFullscreenAdapter.loadAd hands loadCallback to RewardedAd.load. All three callbacks
        // are built with this holder before handler and adapter are assigned.
        this.loadCallback = new VideoResultHolder(this, 3);
        this.rewardListener = new com.facebook.ads.ConfigHolder(this, 23);
        this.contentCallback = new ContentCallback(this, 5);
        this.handler = scarRewardedAdHandler;
        this.adapter = scarFullscreenAdapter;
    }
}
