/*
 * Callback pair reporting either a loaded ad object or its load error.
 */
package app.ads.callback;

import com.google.android.gms.ads.LoadAdError;

import app.testsuite.AdLoader;

public interface AdLoadListener {

    void onAdLoaded(AdLoader publisherInterstitialAd);

    void onAdFailed(LoadAdError adError);
}
