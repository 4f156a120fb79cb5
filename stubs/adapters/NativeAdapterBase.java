// Stand-in for the base of an AdMob mediation adapter's native ad: the ad configuration that AdMob hands the
// adapter, and the load that each network's adapter implements.
package adapters;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

public abstract class NativeAdapterBase {
    public final MediationAdConfiguration adConfiguration;

    protected NativeAdapterBase(MediationAdConfiguration adConfiguration, Object callback, Object listener, Object renderer) {
        this.adConfiguration = adConfiguration;
    }

    public abstract void loadAd(callbacks.AdListener2 holder);
}
