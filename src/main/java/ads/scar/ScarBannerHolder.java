/*
 * Ties a banner's listener, its handler and its ScarBannerAdapter together. The adapter's loadAd
 * hands adListener to the AdView, and the listener is built with this holder.
 */
package ads.scar;

import com.unity3d.scar.adapter.common.ScarAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adcallbacks.BannerListener;

public final class ScarBannerHolder extends adload.AdUnitLoader {

    public final BannerListener adListener;

    public final ScarBannerAdapter adapter;

    public final ScarAdHandler handler;

    public ScarBannerHolder(ScarBannerAdHandler scarBannerAdHandler, ScarBannerAdapter scarBannerAdapter) {
        super(2);
        this.adListener = new BannerListener(this, 3);
        this.handler = scarBannerAdHandler;
        this.adapter = scarBannerAdapter;
    }
}
