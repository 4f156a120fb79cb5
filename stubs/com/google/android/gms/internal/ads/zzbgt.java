// Stand-in for a Google Mobile Ads SDK internal (zzbgt): a custom native template ad.
package com.google.android.gms.internal.ads;

public class zzbgt {
}
