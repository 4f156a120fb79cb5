// Stand-in for the AppLovin MAX SDK's MaxNativeAd: the assets of a filled native ad (a title, a body
// and a call to action).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final String title;

    public MaxNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return title;
    }

    public String getCallToAction() {
        return "Open";
    }
}
