// Stand-in for the AppLovin MAX SDK's MaxAd: a loaded ad, its network and its revenue.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getNetworkName();

    double getRevenue();

    MaxNativeAd getNativeAd();
}
