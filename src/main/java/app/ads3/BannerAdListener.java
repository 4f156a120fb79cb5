/*
 * Forwards AnyThink banner events to a FontCallback. A load hands the banner view held by the
 * container to onResult, a failure passes the AdError to onValue, a click calls onStarted and a
 * close calls onReset. A show calls onFinished and then logs a revenue event, and an auto refresh
 * logs the same kind of event. Refresh failures, deeplink results and download confirmations are
 * only logged.
 */
package app.ads3;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

import app.core.Logger2;
import app.drawable.FontCallback;
import app.text.StringDecoder;

public final class BannerAdListener implements ATBannerExListener {
    /**
     * Holds the object whose field is cast to the banner view once loading completes.
     */
    public final androidx.fragment.app.MultiKindHolder container;
    public final FontCallback callback;

    public BannerAdListener(androidx.fragment.app.MultiKindHolder fragmentContainer, FontCallback fontCallback) {
        this.container = fragmentContainer;
        this.callback = fontCallback;
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo entity) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Revenue is scaled by one million before logging, so a publisher revenue of 0.0025 is
        // reported as 2500.0. The network name and currency come from the ad info.
        this.callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getNetworkName(), 1000000.0d * entity.getPublisherRevenue(), entity.getCurrency(), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onBannerClicked(ATAdInfo entity) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onStarted();
    }

    @Override
    public final void onBannerClose(ATAdInfo entity) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.onReset();
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
        this.callback.onValue(adError);
    }

    @Override
    public final void onBannerLoaded() {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The load event carries no view of its own, so the container must already hold the
        // banner. The cast throws ClassCastException if its field holds anything other than an
        // ATBannerView.
        ATBannerView view = (ATBannerView) this.container.ม;
        this.callback.onResult(view);
    }

    @Override
    public final void onBannerShow(ATAdInfo entity) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // onFinished runs before the revenue event, and that event uses the same one-million scale
        // as an auto refresh.
        this.callback.onFinished();
        this.callback.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getNetworkName(), 1000000.0d * entity.getPublisherRevenue(), entity.getCurrency(), 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDeeplinkCallback(boolean deepLinkSuccess, ATAdInfo entity, boolean isRefresh) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkInfo) {
        Logger2.info(Logger2.errorTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
