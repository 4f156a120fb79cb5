/*
 * Shows a Google Mobile Ads banner for one ad unit inside a given RelativeLayout. The constructor
 * builds the AdView and a ScarBannerHolder that points back at this adapter. loadAd then attaches
 * the view, sets its size, unit id and the holder's listener, and starts the request.
 */
package ads.scar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerAdapter extends adapters.ListMode {

    public final RelativeLayout bannerLayout;

    public final int width;

    public final int height;

    public final AdView adView;

    public ScarBannerAdapter(Context context, RelativeLayout relativeLayout, tracking.AppTracker appTracker, adunit.AdUnitInfo adUnit, int width, int height, com.unity3d.scar.adapter.common.ScarErrorHandler errorHandler, ScarBannerAdHandler scarBannerAdHandler) {
        super(context, adUnit, appTracker, errorHandler, 1);
        this.bannerLayout = relativeLayout;
        this.width = width;
        this.height = height;
        this.adView = new AdView(context);
        this.holder = new ScarBannerHolder(scarBannerAdHandler, this);
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        BaseAdView baseAdView;
        ViewGroup viewGroup = this.bannerLayout;
        // The constructor always sets adView, so only a null layout skips the load, and it does so
        // silently. Call this once per adapter, since a view that already has a parent cannot be
        // added to a layout again.
        if (viewGroup != null && (baseAdView = this.adView) != null) {
            viewGroup.addView(baseAdView);
            this.adView.setAdSize(new AdSize(this.width, this.height));
            this.adView.setAdUnitId(this.adUnit.adUnitId);
            this.adView.setAdListener(((ScarBannerHolder) this.holder).adListener);
            this.adView.loadAd(adRequest);
        }
    }
}
