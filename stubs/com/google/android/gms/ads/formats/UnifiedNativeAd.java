// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads SDK).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
