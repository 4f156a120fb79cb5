// Stand-in for com.google.android.gms.ads.formats.zzg (Google Mobile Ads SDK).
package com.google.android.gms.ads.formats;

public interface zzg {
    void zzb(com.google.android.gms.internal.ads.zzbgt p0, String p1);
}
