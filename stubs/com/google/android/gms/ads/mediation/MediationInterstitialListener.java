// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
