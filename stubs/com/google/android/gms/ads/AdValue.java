// Stand-in for the Google Mobile Ads SDK's AdValue: the revenue of one paid event.
package com.google.android.gms.ads;

import standin.AdFill;

public class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** The revenue that a filled ad reports per impression: AdFill.REVENUE in US dollars, estimated. */
    public static AdValue standIn() {
        return new AdValue(1, "USD", (long) (AdFill.REVENUE * 1_000_000));
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
