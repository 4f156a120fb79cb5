// Stand-in for AdMob's Mintegral mediation adapter: its log tag.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
