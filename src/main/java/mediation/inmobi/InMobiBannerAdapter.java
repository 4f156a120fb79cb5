/*
 * Mediation adapter that loads an InMobi banner from a bid response. It builds extras from the ad
 * configuration's context and mediation extras, tagged with the fixed "c_google" string, and
 * applies their values and keywords to the holder's banner.
 */
package mediation.inmobi;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

import app.db.binding.MediationExtras;

import adapters.BannerAdapterBase;

import app.util.MediationAdapterHelper;

import banner.BannerHolder;

public final class InMobiBannerAdapter extends BannerAdapterBase {
    @Override
    public final void loadAd(BannerHolder holder) {
        MediationAdConfiguration configuration = this.adConfiguration;
        MediationExtras extras = MediationAdapterHelper.buildExtras(configuration.getContext(), "c_google", configuration.getMediationExtras());
        InMobiBanner banner = holder.banner;
        banner.setExtras((HashMap) extras.values);
        banner.setKeywords((String) extras.keywords);
        // Loading happens after the extras and keywords are set, using the bid response string's
        // bytes in the platform's default charset.
        banner.load(configuration.getBidResponse().getBytes());
    }

    protected InMobiBannerAdapter() {
        super(null, null, null, null);
    }
}
