// Stand-in for the TopOn (AnyThink) SDK's ATAdInfo: the network, revenue and currency of a shown ad.
package com.anythink.core.api;

import standin.AdFill;

public class ATAdInfo {
    public static final ATAdInfo STAND_IN = new ATAdInfo();

    public String getNetworkName() {
        return "TopOn";
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public Double getPublisherRevenue() {
        return AdFill.REVENUE;
    }

    public String getCurrency() {
        return "USD";
    }
}
