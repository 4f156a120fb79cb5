/*
 * Holds up to three untyped arguments and a mode, so many different deferred calls into several ad
 * SDK libraries share one Runnable type. The constructors only store objects, and run casts each
 * field back to the types the chosen case expects before making the call. The casts are checked
 * only when run executes. A mode paired with objects of the wrong types throws ClassCastException
 * then, not at construction, while null fields pass through the casts unchanged. Mode 25 is the
 * one branch that does its work inline instead of calling a static helper.
 */
package app.ads.dispatch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E0;
import com.inmobi.media.ea;
import com.inmobi.media.h6;
import com.inmobi.media.hd;
import com.inmobi.media.rc;
import com.inmobi.media.uc;
import com.inmobi.media.w5;
import com.inmobi.media.ya;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.cd;
import com.ironsource.dj;
import com.ironsource.e4;
import com.ironsource.e6;
import com.ironsource.kh;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.r3;
import com.ironsource.th;
import com.ironsource.uf;
import com.ironsource.vh;
import com.ironsource.xf;
import com.ironsource.y4;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ActionConsumer;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;

import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import text.MessageFormatter;

import app.vast.player.ClickHandler;

public final class MultiArgRunnable implements Runnable {
    /**
     * Passed as the first argument in every branch except 19 and 21, where it goes second. In mode
     * 25 it is cast to the ClickHandler.
     */
    public final Object first;
    /**
     * Passed as the second argument in most branches, but first in 19 and 21 and third in 3. In
     * mode 25 it holds the optional invalid-click Runnable.
     */
    public final Object third;
    /**
     * Usually the last argument. In mode 3 it goes second, ahead of third, and in mode 25 it is
     * the click-through URL placed in the log message.
     */
    public final Object second;
    /**
     * Chooses the case in run. Values 0 to 28 each have their own branch, and every other value,
     * negatives included, falls to the AssetDownloader call.
     */
    public final int mode;

    /**
     * Fixes mode at 3 and stores the response in second and the error in third, which is the order
     * case 3 reads them back in for uc.b.
     */
    public MultiArgRunnable(InMobiUnifiedIdInterface unifiedIdInterface, JSONObject response, Error error) {
        this.mode = 3;
        this.first = unifiedIdInterface;
        this.second = response;
        this.third = error;
    }

    /**
     * Takes its parameters in the order first, third, second, matching the field declaration order
     * rather than call order. For example, new MultiArgRunnable(a, b, c, 8) later calls kh.భ(a, b,
     * c) with a cast to kh, b to String and c to Activity.
     */
    public MultiArgRunnable(Object first, Object third, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    // Dispatches to the static helper selected by mode.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ea.a((ea) this.first, (h6) this.third, (JSONObject) this.second);
                return;
            case 1:
                hd.a((AdConfig.WebAssetCacheConfig) this.first, (hd) this.third, (Context) this.second);
                return;
            case 2:
                // The E0 is stored in first and the rc instance in third, so the rc goes in as the
                // second argument here, not the first.
                rc.a((E0) first, (rc) third, (InMobiAdRequestStatus) second);
                return;
            case 3:
                uc.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) this.third);
                return;
            case 4:
                w5.a((w5) this.first, (ya) this.third, (Context) this.second);
                return;
            case 5:
                dj.জ((dj) this.first, (AdapterNativeAdData) this.third, (AdapterNativeAdViewBinder) this.second);
                return;
            case 6:
                e4.ಪ((e4) this.first, (ImpressionDataListener) this.third, (ImpressionData) this.second);
                return;
            case 7:
                e6.ಪ((e6) this.first, (uf) this.third, (cd) this.second);
                return;
            case 8:
                kh.భ((kh) this.first, (String) this.third, (Activity) this.second);
                return;
            case 9:
                // Unlike mode 8, the kh instance is carried in second and passed last, after the
                // error and the AdInfo.
                kh.જ((IronSourceError) first, (AdInfo) third, (kh) second);
                return;
            case 10:
                r3.c.জ((r3) this.first, (String) this.third, (r3.d) this.second);
                return;
            case 11:
                // As in mode 9, the error and the AdInfo lead and the th instance comes last.
                th.ռ((IronSourceError) this.first, (AdInfo) this.third, (th) this.second);
                return;
            case 12:
                th.ሲ((th) this.first, (String) this.third, (Activity) this.second);
                return;
            case 13:
                vh.ಪ((Context) this.first, (LevelPlayInitRequest) this.third, (LevelPlayInitListener) this.second);
                return;
            case 14:
                xf.ဪ((InitRequest) this.first, (Context) this.third, (InitListener) this.second);
                return;
            case 15:
                y4.ੲ((y4) this.first, (View) this.third, (FrameLayout.LayoutParams) this.second);
                return;
            case 16:
                SmaatoSdkRepository.Ꮻ((SmaatoSdkRepository) this.first, (String) this.third, (Consumer) this.second);
                return;
            case 17:
                // Modes 17 and 18 both pass an AtomicReference and a supplier to a Threads helper,
                // differing in the third object: an AtomicBoolean here, a CountDownLatch in mode
                // 18.
                Threads.ಪ((AtomicReference) this.first, (Supplier) this.third, (AtomicBoolean) this.second);
                return;
            case 18:
                Threads.Ꮻ((AtomicReference) this.first, (NullableSupplier) this.third, (CountDownLatch) this.second);
                return;
            case 19:
                // Mode 19 passes third before first, so the EventListener leads and the
                // notifications object follows.
                EventListenerNotifications.భ(
                        (EventListener) this.third,
                        (EventListenerNotifications) this.first,
                        (Throwable) this.second);
                return;
            case 20:
                NativeAdRepository.ᇎ((NativeAdRepository) this.first, (Uri) this.third, (ImageView) this.second);
                return;
            case 21:
                // Same argument order as mode 19, using the rewarded listener and notifications
                // types.
                RewardedAdEventListenerNotifications.જ(
                        (com.smaato.sdk.rewarded.EventListener) this.third,
                        (RewardedAdEventListenerNotifications) this.first,
                        (Throwable) this.second);
                return;
            case 22:
                MraidPresenterImpl.ಪ((MraidPresenterImpl) this.first, (View) this.third, (Context) this.second);
                return;
            case 23:
                VideoAdResponseParser.ಪ((VideoAdResponseParser) this.first, (InputStream) this.third, (BlockingQueue) this.second);
                return;
            case 24:
                VastEventTracker.জ((VastEventTracker) this.first, (Tracking) this.third, (PlayerState) this.second);
                return;
            case 25:
                ClickHandler clickHandler = (ClickHandler) this.first;
                Runnable onInvalidClick = (Runnable) this.third;
                String clickThroughUrl = (String) this.second;
                // Sets clickHandled to Boolean.FALSE before the callback and the log run, so
                // anything they trigger already sees it cleared.
                clickHandler.clickHandled.set(Boolean.FALSE);
                // onInvalidClick may be null. It goes to Objects.onNotNull with an ActionConsumer
                // created with 18.
                Objects.onNotNull(onInvalidClick, new ActionConsumer(18));
                // Logs at error level under the VAST domain, using the message
                // MessageFormatter.concat builds from a fixed prefix and the URL, with an empty
                // argument array.
                clickHandler.logger.error(LogDomain.VAST, MessageFormatter.concat("Seems to be an invalid URL: ", clickThroughUrl), new Object[0]);
                return;
            case 26:
                LoadOperationState.জ((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.third, (String) this.second);
                return;
            case 27:
                SdkProperties.ಪ((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.third, (String) this.second);
                return;
            case 28:
                WebView.ಪ((WebView) this.first, (String) this.third, (ValueCallback) this.second);
                return;
            // Mode 29 and above, and any negative mode, reach this call. It needs no return
            // because it is the switch's last statement.
            default:
                AssetDownloader.ಪ((AssetDownloader) this.first, (DownloadRequest) this.third, (AssetDownloadListener) this.second);
        }
    }
}
