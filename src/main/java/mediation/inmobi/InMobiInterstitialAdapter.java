/*
 * Mediation adapter that loads an InMobi interstitial from a bid response. It builds extras from
 * the configuration's context and mediation extras, tagged "c_google", and applies their values
 * and keywords to the interstitial held in the holder's ภ field before loading.
 */
package mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import app.db.binding.MediationExtras;

import adapters.InterstitialAdapterBase;

import app.util.MediationAdapterHelper;

public final class InMobiInterstitialAdapter extends InterstitialAdapterBase {
    @Override
    public final void loadAd(com.facebook.ads.ConfigHolder holder) {
        MediationAdConfiguration configuration = this.adConfiguration;
        // The holder's ภ field must hold an InMobiInterstitial, or the casts below throw, and the
        // bid response bytes use the default charset.
        MediationExtras extras = MediationAdapterHelper.buildExtras(configuration.getContext(), "c_google", configuration.getMediationExtras());
        ((InMobiInterstitial) holder.ภ).setExtras((HashMap) extras.values);
        ((InMobiInterstitial) holder.ภ).setKeywords((String) extras.keywords);
        ((InMobiInterstitial) holder.ภ).load(configuration.getBidResponse().getBytes());
    }

    protected InMobiInterstitialAdapter() {
        super(null, null, null, null);
    }
}
