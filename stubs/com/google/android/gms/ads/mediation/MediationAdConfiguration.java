// Stand-in for the Google Mobile Ads SDK's MediationAdConfiguration: what AdMob hands a mediation adapter
// (context, the publisher's mediation extras, the bid response of a bidding load, the watermark).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final String watermark;
    private final Context context;
    private final Bundle mediationExtras;
    private final String bidResponse;

    public MediationAdConfiguration(Context context, Bundle mediationExtras, String bidResponse, String watermark) {
        this.context = context;
        this.mediationExtras = mediationExtras;
        this.bidResponse = bidResponse;
        this.watermark = watermark;
    }

    public String getWatermark() {
        return watermark;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    public String getBidResponse() {
        return bidResponse;
    }
}
