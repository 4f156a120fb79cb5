package ads.scar;

import com.unity3d.scar.adapter.common.ua9c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import adcallbacks.BannerListener;

public final class ScarBannerHolder extends adload.AdUnitLoader {

    public final BannerListener adListener;

    public final ScarBannerAdapter adapter;

    public final ua9c_2 handler;

    public ScarBannerHolder(ScarBannerAdHandler scarBannerAdHandler, ScarBannerAdapter scarBannerAdapter) {
        super(2);
        this.adListener = new BannerListener(this, 3);
        this.handler = scarBannerAdHandler;
        this.adapter = scarBannerAdapter;
    }
}
