/*
 * Runs one of many deferred calls, chosen by the index given at construction. Each branch casts
 * the four untyped arguments to the types its target expects and forwards them. Most branches are
 * a single static call. Index 10 runs a click-event prediction, index 11 hands a transport event
 * to a registered backend under a critical-section guard, and index 12 writes a user id, custom
 * keys and tags for a report. A mismatched argument shows up only when run executes, as a failed
 * cast.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import app.backends.DefaultBackend
import app.callbacks.ScheduleCallback
import app.clicks.ClickFeatures
import app.clicks.PredictionHistory
import app.clicks.ViewClickListener
import app.files.CrashReportService
import app.guard.CriticalSectionGuard
import app.metadata.MetadataStore
import app.ml.ModelRunner
import app.ml.ModelTask
import app.predictions.PredictedEvents
import app.safety.CrashGuard
import app.scheduling.EventScheduler
import app.tasks.CriticalSectionTask
import app.transport.TransportContext
import app.transport.TransportEvent
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a
import com.applovin.impl.c5
import com.applovin.impl.fc
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sb
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.u2
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7
import com.inmobi.media.Mc
import com.inmobi.media.N4
import com.inmobi.media.Nc
import com.inmobi.media.f6
import com.inmobi.media.h
import com.inmobi.media.m6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.jn
import com.ironsource.kn
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.on
import com.kwai.network.a.c0
import com.kwai.network.a.d6
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider
import core.common.ValueProvider
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

/**
 * The constructor stores the arguments as they are and checks nothing, so callers must supply them
 * in the order and types that the branch for index casts them to.
 */
class DispatchTask(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val index: Int): Runnable {

    override fun run() {
        when(index) {
            0 -> {
                // The payload from the request context is forwarded with the holder and the
                // utilities object, each cast to its concrete type.
                val requestContext = arg0 as RequestContext
                val requestHandler = arg1 as RequestHandler
                val arg2 = arg2 as MusicRadioHolder
                val arg3 = arg3 as DeviceUtils
                requestHandler.handle(requestContext.payload, arg2, arg3)
            }
            1 -> {
                c5.জ(arg0 as c5, arg1 as a, arg2 as Activity, arg3 as String)
            }
            2 -> {
                fc.ۦ(arg0 as AppLovinAdViewEventListener, arg1 as AppLovinAd, arg2 as AppLovinAdView, arg3 as AppLovinAdViewDisplayErrorCode)
            }
            3 -> {
                // The third argument is passed through without a cast.
                la.জ(arg0 as la, arg1 as ka, arg2, arg3 as MutableList<String>)
            }
            4 -> {
                val sbArg0 = arg0 as sb
                val arg1 = arg1 as ViewGroup
                val arg2 = arg2 as Context
                val arg3 = arg3 as AppLovinFullscreenAdViewObserver
                // The arguments are reordered for this call: the Context and the observer go
                // before the ViewGroup that was passed second.
                sb.భ(sbArg0, arg2, arg3, arg1)
            }
            5 -> {
                com.applovin.impl.sdk.c.ಪ(arg0 as c, arg1 as File, arg2 as com.applovin.impl.sdk.c.c_2, arg3 as com.applovin.impl.sdk.c.a)
            }
            6 -> {
                ImageViewUtils.ੲ(arg0 as j, arg1 as String, arg2 as ImageView, arg3 as Uri)
            }
            7 -> {
                v.ಪ(arg0 as v, arg1 as v.b, arg2 as String, arg3 as String)
            }
            8 -> {
                com.chartboost.sdk.impl.c.a(arg0 as Ad, arg1 as com.chartboost.sdk.impl.c, arg2 as String, arg3 as String)
            }
            9 -> {
                u2.a(arg0 as u2, arg1 as String, arg2 as String, arg3 as StartCallback)
            }
            10 -> {
                // The string arg1 feeds both the text feature and the later event processing, and
                // arg3 is the key under which the prediction is recorded.
                val arg0 = arg0 as JSONObject
                val arg1 = arg1 as String
                val arg2 = arg2 as ViewClickListener
                val arg3 = arg3 as String
                // When CrashGuard.isCrashing is true for ViewClickListener, the whole prediction
                // step is skipped.
                if (!CrashGuard.isCrashing(ViewClickListener::class.java)) {
                    try {
                        // A null app name makes the !! throw a NullPointerException. The Exception
                        // handler below swallows it, so no prediction is made.
                        val appName = Utility.getAppName(FacebookSdk.getApplicationContext())!!.lowercase(Locale.getDefault())
                        val dense = ClickFeatures.denseFeatures(appName, arg0)
                        val textFeature = ClickFeatures.textFeature(arg1, arg2.screenName, appName)
                        // Without dense features the model is not run and nothing is recorded.
                        if (dense != null) {
                            val predictions =
                                ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf<String?>(textFeature)
                                )
                            if (predictions != null) {
                                // Only the first label is used, matching the single-row input. It
                                // is recorded in the history even when it is "other", but only
                                // other labels are processed further.
                                val predictedEvent = predictions[0]
                                PredictionHistory.addPrediction(arg3, predictedEvent)
                                if (predictedEvent != "other") {
                                    PredictedEvents.process(predictedEvent, arg1, dense)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Do nothing
                    } catch (th: Throwable) {
                        // Exceptions are dropped silently, while other Throwables, such as Errors,
                        // are reported to CrashGuard against the listener class.
                        CrashGuard.handleThrowable(ViewClickListener::class.java, th)
                    }
                }
            }
            11 -> {
                val arg0 = arg0 as EventScheduler
                val arg1 = arg1 as TransportContext
                val arg2 = arg2 as ScheduleCallback
                val arg3 = arg3 as TransportEvent
                try {
                    // The backend is looked up by the transport context's name. A missing entry is
                    // reported through the callback as an IllegalArgumentException and stops the
                    // branch before any event is decorated.
                    val factory = arg0.backendRegistry.get(arg1.backendName)
                    if (factory == null) {
                        val format = String.format(
                            "Transport backend '%s' is not registered",
                            arg1.backendName
                        )
                        EventScheduler.LOGGER.warning(format)
                        arg2.onSchedule(IllegalArgumentException(format))
                        // Returning here keeps the success callback below from also being called
                        // for a missing backend.
                        return
                    }
                    // The decorated event is wrapped with task index 1 and run inside the guard's
                    // critical section. The callback gets null only after that run returns without
                    // throwing.
                    val eventInternal = (factory as DefaultBackend).decorate(arg3)
                    val event = CriticalSectionTask(arg0, arg1, eventInternal, 1)
                    (arg0.guard as CriticalSectionGuard).runCriticalSection(event)
                    arg2.onSchedule(null)
                } catch (e2: Exception) {
                    // Any exception from the lookup, the decoration or the guarded run is logged
                    // and handed to the callback instead of escaping run.
                    EventScheduler.LOGGER.warning("Error scheduling event " + e2.message)
                    arg2.onSchedule(e2)
                }
            }
            12 -> {
                val crashReportService = arg0 as CrashReportService
                val reportId = arg1 as String
                val customKeys = arg2 as MutableMap<String, String>
                val tags = arg3 as MutableList<String>

                // The user id is read from the reference without its mark and is written only when
                // it is non-null.
                if ((crashReportService.userId as AtomicMarkableReference<*>).reference != null) {
                    (crashReportService.metadataStore as MetadataStore).writeUserId(reportId, (crashReportService.userId as AtomicMarkableReference<*>).reference as String)
                }

                // Custom keys and tags are written only when non-empty, so an empty collection
                // skips its write. All three writes are keyed by reportId.
                if (!customKeys.isEmpty()) {
                    (crashReportService.metadataStore as MetadataStore).writeCustomKeys(reportId, customKeys, false)
                }

                if (!tags.isEmpty()) {
                    (crashReportService.metadataStore as MetadataStore).writeTags(reportId, tags)
                }
            }
            13 -> {
                C7.a(arg0 as String, arg1 as C7, arg2 as JSONObject, arg3 as String)
            }
            14 -> {
                Mc.b(arg0 as h, arg1 as AdConfig, arg2 as Nc, arg3 as N4)
            }
            15 -> {
                m6.a(arg0 as m6, arg1 as Context, arg2 as String, arg3 as f6)
            }
            16 -> {
                InMobiSdk.a(arg0 as Context, arg1 as SdkInitializationListener, arg2 as String, arg3 as JSONObject)
            }
            17 -> {
                IronSourceNativeAdAdapter.ಪ(
                    arg0 as IronSourceNativeAdAdapter,
                    arg1 as JSONObject,
                    arg2 as NativeAdSmashListener,
                    arg3 as String
                )
            }
            18 -> LevelPlayNativeAd.భ(
                arg0 as LevelPlayNativeAd,
                arg1 as AdapterNativeAdData,
                arg2 as AdapterNativeAdViewBinder,
                arg3 as AdInfo
            )

            19 -> {
                on.જ(arg0 as jn, arg1 as Context, arg2 as kn, arg3 as Context)
            }
            20 -> {
                d6.ಪ(arg0 as d6, arg1 as c0.c, arg2 as String, arg3 as c0.b)
            }
            21 -> {
                // Unlike index 20, the first argument is cast to String.
                d6.a(arg0 as String, arg1 as c0.c,  arg2 as String, arg3 as c0.b)
            }
            22 -> {
                LinkHandler.জ(arg0 as LinkHandler, arg1 as String, arg2 as Runnable, arg3 as Runnable)
            }
            23 -> {
                SmaatoSdkRepository.ဪ(arg0 as SmaatoSdkRepository, arg1 as Consumer<Any?>, arg2 as SomaAdRequest, arg3 as Consumer<Throwable>)
            }
            24 -> {
                // The fourth argument is cast to a nullable type, so a null value passes the cast
                // here.
                VungleInitializer.ಪ(
                    arg0 as Context,
                    arg1 as String,
                    arg2 as VungleInitializer,
                    arg3 as ValueProvider?
                )
            }
            25 -> {
                `BaseAdLoader$assetDownloadListener$1`.ಪ(
                    arg0 as File,
                    arg1 as `BaseAdLoader$assetDownloadListener$1`,
                    arg2 as DownloadRequest,
                    arg3 as BaseAdLoader
                )
            }
            else -> {
                // The else branch has no bounds, so negative indices and any index above 25 reach
                // this call and are cast as below.
                MraidJsLoader.ಪ(
                    arg0 as MraidJsLoader.DownloadResultListener,
                    arg1 as PathProvider,
                    arg2 as Downloader,
                    arg3 as VungleThreadPoolExecutor
                )
            }
        }
    }
}
