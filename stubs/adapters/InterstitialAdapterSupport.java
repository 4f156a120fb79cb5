// Stand-in for the base of an AdMob mediation adapter's interstitial ad, for bidding: the ad configuration that AdMob hands the
// adapter, and the load that each network's adapter implements.
package adapters;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

public abstract class InterstitialAdapterSupport {
    public final MediationAdConfiguration adConfiguration;

    protected InterstitialAdapterSupport(MediationAdConfiguration adConfiguration, Object callback, Object listener, Object renderer) {
        this.adConfiguration = adConfiguration;
    }

    public abstract void loadAd(com.facebook.ads.ConfigHolder holder);
}
