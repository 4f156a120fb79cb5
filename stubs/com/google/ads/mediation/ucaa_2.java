// Stand-in for the Google Mobile Ads SDK's mapper of a unified native ad for a mediation adapter.
package com.google.ads.mediation;

public class ucaa_2 {
    public ucaa_2() {
    }
    public ucaa_2(com.google.android.gms.ads.formats.UnifiedNativeAd p0) {
    }
}
