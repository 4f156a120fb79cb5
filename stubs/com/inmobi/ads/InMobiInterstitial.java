// Stand-in for com.inmobi.ads.InMobiInterstitial (InMobi SDK).
package com.inmobi.ads;

/**
 * Every method here is empty, so nothing loads, but the SDK's interstitial loads an ad.
 */
public class InMobiInterstitial {
    public void setExtras(java.util.HashMap p0) {
    }
    public void setKeywords(java.lang.String p0) {
    }
    public void load(byte[] p0) {
    }
}
