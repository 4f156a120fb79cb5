/*
 * Starts one ad load per call through the Google Mobile Ads library, always with the application
 * context from Xixi1App and a fresh default AdRequest. Each full-screen format has its own load
 * callback, built from this slot and the caller's FontCallback. Native loads report the ad through
 * NativeAdLoadListener and failures through AdListenerAdapter with code 1, while banners use
 * AdListenerAdapter with code 0. The public fields hold one ad per format; of these, only adView
 * is set here, by loadBanner.
 */
package app.ads3;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.drawable.FontCallback;
import huam.hero.offline.roplix.Xixi1App;

/**
 * The AdMob side of the waterfall: loads one ad of a format and keeps it until it is shown. Each load
 * reports to the waterfall's callback: onResult(ad) when loaded, onProgress(code) when it failed.
 */
public final class AppOpenSlot {
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AppOpenAd appOpenAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public AdView adView;

    /**
     * Nothing is returned; the outcome arrives later at InterstitialLoadCallback, which gets both
     * this slot and the caller's callback.
     */
    public void loadInterstitial(String adUnitId, FontCallback callback) {
        InterstitialAd.load(Xixi1App.getContext(), adUnitId, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, callback));
    }

    public void loadRewarded(String adUnitId, FontCallback callback) {
        RewardedAd.load(Xixi1App.getContext(), adUnitId, new AdRequest.Builder().build(),
                new RewardedLoadCallback(this, callback));
    }

    public void loadAppOpen(String adUnitId, FontCallback callback) {
        AppOpenAd.load(Xixi1App.getContext(), adUnitId, new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this, callback));
    }

    public void loadRewardedInterstitial(String adUnitId, FontCallback callback) {
        RewardedInterstitialAd.load(Xixi1App.getContext(), adUnitId, new AdRequest.Builder().build(),
                new RewardedInterstitialLoadCallback(this, callback));
    }

    /**
     * Native ads have no slot field: the native listener gets only the callback, while
     * AdListenerAdapter gets the slot and code 1.
     */
    public void loadNative(String adUnitId, FontCallback callback) {
        new AdLoader.Builder(Xixi1App.getContext(), adUnitId)
                .forNativeAd(new NativeAdLoadListener(callback))
                .withAdListener(new AdListenerAdapter(this, callback, 1))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Loads a banner of width x height dp. */
    public void loadBanner(String adUnitId, FontCallback callback, int width, int height) {
        AdView view = new AdView(Xixi1App.getContext());
        // The view is stored before loading, so adView already points to it while the load is
        // pending, and any earlier banner is replaced in this field.
        adView = view;
        view.setAdUnitId(adUnitId);
        // Width and height are in dp, as AdSize takes them; loadBanner(id, cb, 320, 50) asks for a
        // 320 by 50 banner.
        view.setAdSize(new AdSize(width, height));
        // With WRAP_CONTENT params the view takes the ad's own size when AdViewBinder adds it to a
        // FrameLayout container.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdListener(new AdListenerAdapter(this, callback, 0));
        view.loadAd(new AdRequest.Builder().build());
    }
}
