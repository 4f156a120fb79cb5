// Stand-in for com.google.android.gms.ads.formats.zzf (Google Mobile Ads SDK).
package com.google.android.gms.ads.formats;

public interface zzf {
    void zzc(com.google.android.gms.internal.ads.zzbgt p0);
}
