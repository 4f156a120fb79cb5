/*
 * Mediation adapter that loads an InMobi native ad from a bid response. It builds extras from the
 * configuration's context and mediation extras, tagged "c_google", and applies their values and
 * keywords to the listener's ad before loading.
 */
package mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

import app.db.binding.MediationExtras;

import adapters.NativeAdapterBase;

import app.util.MediationAdapterHelper;

import callbacks.AdListener2;

public final class InMobiNativeAdapter extends NativeAdapterBase {
    @Override
    public final void loadAd(AdListener2 listener) {
        MediationAdConfiguration configuration = this.adConfiguration;
        // The listener's ad field must hold an InMobiNative, or the casts below throw, and the bid
        // response bytes use the default charset.
        MediationExtras extras = MediationAdapterHelper.buildExtras(configuration.getContext(), "c_google", configuration.getMediationExtras());
        ((InMobiNative) listener.ad).setExtras((HashMap) extras.values);
        ((InMobiNative) listener.ad).setKeywords((String) extras.keywords);
        ((InMobiNative) listener.ad).load(configuration.getBidResponse().getBytes());
    }

    protected InMobiNativeAdapter() {
        super(null, null, null, null);
    }
}
