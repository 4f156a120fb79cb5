// Stand-in for com.inmobi.media.e6 (InMobi SDK).
package com.inmobi.media;

public class e6 {
    public static void a(com.google.android.gms.common.ConnectionResult p0) {
    }
}
