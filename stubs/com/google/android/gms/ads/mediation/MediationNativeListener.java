// Stand-in for com.google.android.gms.ads.mediation.MediationNativeListener (Google Mobile Ads SDK).
package com.google.android.gms.ads.mediation;

/**
 * Here every callback is empty, but in the SDK this is an interface that AdMob implements.
 */
public class MediationNativeListener {
    public void onAdClicked(com.google.ads.mediation.AbstractAdViewAdapter p0) {
    }
    public void onAdClosed(com.google.ads.mediation.AbstractAdViewAdapter p0) {
    }
    public void onAdFailedToLoad(com.google.ads.mediation.AbstractAdViewAdapter p0, com.google.android.gms.ads.LoadAdError p1) {
    }
    public void onAdImpression(com.google.ads.mediation.AbstractAdViewAdapter p0) {
    }
    public void onAdOpened(com.google.ads.mediation.AbstractAdViewAdapter p0) {
    }
    public void zze(com.google.ads.mediation.AbstractAdViewAdapter p0, com.google.android.gms.internal.ads.zzbgt p1, java.lang.String p2) {
    }
    public void zzd(com.google.ads.mediation.AbstractAdViewAdapter p0, com.google.android.gms.internal.ads.zzbgt p1) {
    }
    public void onAdLoaded(com.google.ads.mediation.AbstractAdViewAdapter p0, com.google.ads.mediation.UnifiedNativeAdMapper p1) {
    }
}
