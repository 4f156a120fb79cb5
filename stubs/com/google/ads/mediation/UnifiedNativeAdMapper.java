// Stand-in for the Google Mobile Ads SDK's mapper of a unified native ad for a mediation adapter.
package com.google.ads.mediation;

public class UnifiedNativeAdMapper {
    public UnifiedNativeAdMapper() {
    }
    public UnifiedNativeAdMapper(com.google.android.gms.ads.formats.UnifiedNativeAd p0) {
    }
}
