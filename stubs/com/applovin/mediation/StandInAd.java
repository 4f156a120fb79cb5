// Part of the AppLovin MAX stand-in: the MaxAd that a filled load reports, the "no fill" MaxError and
// the reward of a rewarded ad.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import standin.AdFill;

public final class StandInAd implements MaxAd {
    /** MAX's code for "no fill". */
    public static final int NO_FILL = 204;

    public static final MaxError NO_FILL_ERROR = new MaxError() {
        @Override
        public int getCode() {
            return NO_FILL;
        }

        @Override
        public String getMessage() {
            return AdFill.NO_FILL_MESSAGE;
        }
    };

    public static final MaxReward REWARD = new MaxReward() {
    };

    private final MaxNativeAd nativeAd;

    public StandInAd(MaxNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public double getRevenue() {
        return AdFill.REVENUE;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
