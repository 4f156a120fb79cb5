// Stand-in for the AppLovin MAX SDK's MaxAdFormat: the format the app asks a MaxAdView for.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
