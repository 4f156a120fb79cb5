// Stand-in for com.smaato.sdk.rewarded.RewardedInterstitialAd (Smaato SDK).
package com.smaato.sdk.rewarded;

/**
 * Getters give null or false in this stub, while the SDK's ad reports the values of the ad it
 * loaded.
 */
public class RewardedInterstitialAd {
    public java.lang.String getAdSpaceId() {
        return null;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public java.lang.String getCreativeId() {
        return null;
    }
    public boolean isAvailableForPresentation() {
        return false;
    }
    public void showAdInternal() {
    }
}
