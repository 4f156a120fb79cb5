// Stand-in for com.google.android.gms.ads.formats.zzi (Google Mobile Ads SDK).
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(com.google.android.gms.ads.formats.UnifiedNativeAd p0);
}
