// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter, the base of AdMob's own mediation
// adapters.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
