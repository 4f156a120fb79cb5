// Stand-in for the Unity Ads SDK's SCAR ad handler: what the SCAR adapters tell the Unity SDK about their ad.
package com.unity3d.scar.adapter.common;

public class ua9c_2 {
    /** The events reported, in order. */
    public final java.util.List<String> events = new java.util.ArrayList<>();

    public void onAdLoaded() {
        events.add("loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        events.add("failedToLoad:" + code);
    }

    public void onAdOpened() {
        events.add("opened");
    }

    public void onAdClicked() {
        events.add("clicked");
    }

    public void onAdImpression() {
        events.add("impression");
    }

    public void onAdClosed() {
        events.add("closed");
    }

    public void onAdFailedToShow(int code, String message) {
        events.add("failedToShow:" + code);
    }
}
