/*
 * Builds and starts loading AppLovin MAX ads of each format, keeping the latest object of each
 * kind in a public field. Every load method creates the ad, attaches listener objects that receive
 * this loader and the caller's FontCallback, then calls loadAd. Results therefore arrive later
 * through those listeners rather than as return values. Calling a load method again overwrites the
 * field with the new object.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import app.ads2.AdListenerHolder;
import app.drawable.FontCallback;
import app.shared.Holder;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.ads.MaxRewardedInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AppLovinAdLoader {

    public MaxAppOpenAd appOpenAd;
    public MaxRewardedAd rewardedAd;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedInterstitialAd rewardedInterstitialAd;
    public MaxAdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxNativeAdView nativeAdView;

    public void loadInterstitial(Activity activity, String adUnitId, FontCallback listener) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new Holder(this, listener, 9));
        interstitialAd.loadAd();
    }

    public void loadRewarded(Activity activity, String adUnitId, FontCallback listener) {
        // getInstance hands back the SDK's shared rewarded ad for this unit id, so the listener
        // set next replaces any earlier one on that same object.
        rewardedAd = MaxRewardedAd.getInstance( adUnitId, activity );
        // Passes 1 as the third argument, where the rewarded-interstitial loader passes 0 to the
        // same listener class.
        rewardedAd.setListener( new RewardedAdListener(this,  listener, 1));
        rewardedAd.loadAd();
    }

    public void loadAppOpen(Context context, String adUnitId, FontCallback listener) {
        appOpenAd = new MaxAppOpenAd(adUnitId, context);
        appOpenAd.setListener(new AppOpenAdListener(this, listener));
        appOpenAd.loadAd();
    }

    public void loadBanner(Context context, String adUnitId, FontCallback listener, int widthPx, int heightPx) {
        // Taller than a standard banner: use the MREC format
        if(heightPx > com.bumptech.glide.AppHelpers.dpToPx(50.0F)) {
            adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, context);
        } else {
            // If the threshold comes out at 100 px, a 90 px height lands here on the default
            // banner format while 250 px takes the MREC branch.
            adView = new MaxAdView(adUnitId, context);
        }
        FrameLayout.LayoutParams slimbody = new FrameLayout.LayoutParams(widthPx, heightPx);
        adView.setLayoutParams(slimbody);
        adView.setRevenueListener(new AppOpenAdListener(this, listener));
        adView.setListener(new MaxBannerListener(this, listener));
        adView.loadAd();
    }

    public void loadRewardedInterstitial(Activity activity, String adUnitId, FontCallback listener) {
        rewardedInterstitialAd = new MaxRewardedInterstitialAd(adUnitId, activity);
        rewardedInterstitialAd.setListener(new RewardedAdListener(this, listener, 0));
        rewardedInterstitialAd.loadAd();
    }

    public void loadNative(Context carer, MaxNativeAdView cald, String adnit, FontCallback listener) {
        nativeAdLoader = new MaxNativeAdLoader(adnit, carer);
        nativeAdLoader.setRevenueListener(new AdListenerHolder(14, this, listener));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdCallback(this, listener));
        // Passing the view makes the loader render the loaded native ad into it.
        nativeAdLoader.loadAd(cald);
    }
}
