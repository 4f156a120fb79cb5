// Stand-in for the Google Mobile Ads SDK's MediationAdConfiguration: the watermark that AdMob hands
// a mediation adapter.
package com.google.android.gms.ads.mediation;

public class MediationAdConfiguration {
    private final String watermark;

    public MediationAdConfiguration(String watermark) {
        this.watermark = watermark;
    }

    public String getWatermark() {
        return watermark;
    }
}
