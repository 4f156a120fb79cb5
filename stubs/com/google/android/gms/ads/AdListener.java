// Stand-in for the Google Mobile Ads SDK's AdListener: events of a banner or native ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onAdOpened() {
    }
}
