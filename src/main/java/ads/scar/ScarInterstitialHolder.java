/*
 * Holds the callbacks, the handler and the adapter for one interstitial ad.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcallbacks.Matcher;

import adload.ContentCallback;

public final class ScarInterstitialHolder extends adload.AdUnitLoader {

    public final Matcher loadCallback;

    public final ContentCallback contentCallback;

    public final ScarFullscreenAdapter adapter;

    public final ScarInterstitialAdHandler handler;

    public ScarInterstitialHolder(ScarInterstitialAdHandler scarInterstitialAdHandler, ScarFullscreenAdapter scarFullscreenAdapter) {
        super(2);
        // ScarFullscreenAdapter.loadAd hands loadCallback to InterstitialAd.load. Both callbacks
        // are built with this holder before handler and adapter are assigned.
        this.loadCallback = new Matcher(this, 3);
        this.contentCallback = new ContentCallback(this, 4);
        this.handler = scarInterstitialAdHandler;
        this.adapter = scarFullscreenAdapter;
    }
}
