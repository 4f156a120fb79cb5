// Stand-in for the Unity Ads SDK's SCAR ad handler: what the SCAR adapters tell the Unity SDK about their ad.
package com.unity3d.scar.adapter.common;

public class ScarAdHandler {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(int code, String message) {
    }
}
