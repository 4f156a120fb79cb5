// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error that a failed load reports.
package com.google.android.gms.ads;

import standin.AdFill;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load while AdFill does not name AdMob. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdFill.NO_FILL, AdFill.NO_FILL_MESSAGE, "com.google.android.gms.ads");
    }
}
