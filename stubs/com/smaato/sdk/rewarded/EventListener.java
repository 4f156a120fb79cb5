// Stand-in for com.smaato.sdk.rewarded.EventListener (Smaato SDK).
package com.smaato.sdk.rewarded;

/**
 * A class whose callbacks do nothing in this stub; in the SDK, this listener is an interface that
 * the app implements.
 */
public class EventListener {
    public void onAdStarted(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
    public void onAdClosed(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
    public void onAdReward(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
    public void onAdClicked(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
    public void onAdLoaded(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
    public void onAdTTLExpired(com.smaato.sdk.rewarded.RewardedInterstitialAd p0) {
    }
}
