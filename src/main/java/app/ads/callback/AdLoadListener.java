package app.ads.callback;

import com.google.android.gms.ads.LoadAdError;

import app.resolver.TextResolver;

public interface AdLoadListener {

    void onAdLoaded(TextResolver publisherInterstitialAd);

    void onAdFailed(LoadAdError adError);
}
