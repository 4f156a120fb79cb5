/*
 * Sends app events to several sinks, and also holds helpers for playback settings, MPEG audio
 * frame headers, nested JSON lookups, coroutine resumption, dependency-cycle checks and
 * notification delegation setup. An event usually travels as one Bundle handed in turn to several
 * sinks. logToFirebase adds network and flag entries to that bundle in place and sends it through
 * a lazily created FirebaseAnalytics. logToBackend serializes it as JSON into PersistentKeyCache,
 * logAnalyticsEvent sends it to Facebook app events, and some paths also reach Adjust through
 * trackAdRevenue, so the call order decides which sinks see Firebase's additions. Remote-config
 * strings decide which ad sources, thresholds and Facebook parameters go out, and the JSON readers
 * all log any exception and fall back to an empty string.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.music.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.Symbol
import callbacks.CancellationHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.applovin.impl.NotificationDelegationTask
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.uband.mp3.and.R
import compare.SongComparator
import components.ComponentNode
import components.CyclicException
import components.KeyAndFlag
import components.Wrapper
import config.ConfigStore
import ads.tracking.EventKeyConstants
import app.core.AppPrefs
import app.core.Logger2
import app.core.StringUtils as StringHelper
import app.core.ToastHelper
import coroutine.ResumableTask
import app.text.StringDecoder
import app.media.util.getMessagingPrefs
import app.media.util.getNetworkInfo
import dispatch.DispatchedResumable
import executor.WorkerExecutor
import guard.CrashGuard
import huam.hero.offline.roplix.Xixi1App
import jobs.CompletedWithCancel
import jobs.CompletedWithError
import jobs.TaskLoops
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job as WorkJob
import com.grack.nanojson.JsonObject as JsonMap
import com.grack.nanojson.JsonWriter
import keys.JobKeys
import app.model.Content
import app.musicmenu.PlaybackManager
import result.ResultHelper
import app.store.PersistentKeyCache
import threadctx.ThreadContextHelper
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Collections
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

/**
 * 统一事件与分析工具，兼容各类事件上报入口
 */
object AnalyticsUtils {

    /**
     * Facebook app-events logger, created on first use by getAppEventsLogger with the application
     * context and reused by every later Facebook call here.
     */
    @JvmField
    var appEventsLogger: AppEventsLogger? = null

    /**
     * Holds the last value written by cycleLoopMode; getRepeatMode reads the stored preference
     * instead of this field, so the field only matters after a cycle has run.
     */
    @JvmField
    var loopMode: Int = 0

    /**
     * Null until the first logToFirebase call creates it; that call also sets the three
     * analytics.ಪ.zzb values, so an instance assigned from outside would skip them.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * MIME strings for MPEG audio Layer I, Layer II and Layer III, in that order.
     */
    @JvmField
    val MPEG_AUDIO_MIME_TYPES = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

    /**
     * MPEG-1 rates indexed by the two sample-rate bits of a frame header; getFrameSize halves them
     * for MPEG-2 and quarters them for MPEG-2.5, so index 0 gives 44100, 22050 or 11025.
     */
    @JvmField
    val SAMPLING_RATES = intArrayOf(44100, 48000, 32000)

    @JvmField
    val BITRATE_V1_L1 = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)

    /**
     * Same layout, for MPEG-2 and MPEG-2.5 Layer I.
     */
    @JvmField
    val BITRATE_V2_L1 = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000)

    /**
     * Same layout, for MPEG-1 Layer II.
     */
    @JvmField
    val BITRATE_V1_L2 = intArrayOf(32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000)

    /**
     * Same layout, for MPEG-1 Layer III; header index 9 reads entry 8, which is 128000.
     */
    @JvmField
    val BITRATE_V1_L3 = intArrayOf(32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)

    /**
     * Shared by MPEG-2 and MPEG-2.5 Layer II and Layer III.
     */
    @JvmField
    val BITRATE_V2 = intArrayOf(8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000)

    @JvmField
    val UNDEFINED = Symbol("UNDEFINED", 1)

    @JvmField
    val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED", 1)

    /**
     * Platform attribute ids for the root of a vector drawable; the group, path, clip-path and
     * animated-vector lists below follow the same pattern.
     */
    @JvmField
    val VECTOR_DRAWABLE_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.tint, android.R.attr.height,
        android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight
    )

    @JvmField
    val VECTOR_GROUP_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
        android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
        android.R.attr.translateY
    )

    @JvmField
    val VECTOR_PATH_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
        android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha, android.R.attr.fillType
    )

    @JvmField
    val VECTOR_CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)

    @JvmField
    val ANIMATED_VECTOR_ATTRS = intArrayOf(android.R.attr.drawable)

    @JvmField
    val ANIMATED_VECTOR_TARGET_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.animation)

    /**
     * Firebase runs before the backend. Because logToFirebase adds its entries to a non-null
     * bundle in place, the backend JSON carries them too, while a null bundle still reaches
     * logToBackend as null.
     */
    @JvmStatic
    fun logEventEverywhere(bundle: Bundle?, event: String) {
        logToFirebase(bundle, event)
        logToBackend(bundle, event)
    }

    // Other names that callers use for the loggers below.
    @JvmStatic
    fun logEvent(bundle: Bundle?, event: String) = logEventEverywhere(bundle, event)

    /**
     * Sends the value under one fixed key through logEventWithValue, not through the Bundle
     * overload above.
     */
    @JvmStatic
    fun logEvent(eventName: String, value: String) = logEventWithValue(eventName, value)

    /**
     * Goes to Firebase only; nothing is queued for the backend.
     */
    @JvmStatic
    fun logBundleEvent(bundle: Bundle?, eventName: String) = logToFirebase(bundle, eventName)

    @JvmStatic
    fun logScreen(eventName: String) = logScreenEvent(eventName)

    @JvmStatic
    fun track(eventName: String) = logScreenEvent(eventName)

    /**
     * Goes to Adjust only, and only for names that remote config lists.
     */
    @JvmStatic
    fun trackValue(adImpression: String, value: Float) = trackAdRevenue(adImpression, value)

    /**
     * This path also reaches Facebook app events; the logSongEvent(String, String) overload below
     * does not.
     */
    @JvmStatic
    fun recordPlay(song: Content) = logSongEvent(song)

    @JvmStatic
    fun logSongEvent(key: String, value: String) = logStringPairEvent(key, value)

    @JvmStatic
    fun getRepeatMode(): Int {
        // A missing preference reads as 2, so a fresh install starts at the last step of the cycle
        // used by cycleLoopMode.
        return AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_02, 2)
    }

    // The repeat mode under the name that the playback queue uses: 0 none, 1 repeat one, 2 repeat all.
    @JvmStatic
    fun getPlayMode(): Int = getRepeatMode()

    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val builder = StringBuilder()
        // Hours are split off first; any input of 24 hours or more returns an empty string instead
        // of rolling over into days.
        val hours = seconds / 3600
        if (hours >= 24) {
            return ""
        }
        // Worked example: 3725 gives hours 1, rest 125, minutes 2, secs 5, so the result is
        // 1:02:05; 65 gives 1:05, with no hour field and no padding on the minutes.
        val rest = seconds - hours * 3600
        val minutes = rest / 60
        val secs = rest % 60
        if (hours > 0) {
            builder.append(hours)
            builder.append(':')
            // Minutes are zero-padded only when an hour field comes before them.
            if (minutes < 10) {
                builder.append('0')
            }
        }
        builder.append(minutes)
        builder.append(':')
        if (secs < 10) {
            builder.append('0')
        }
        return builder.append(secs).toString()
    }

    @JvmStatic
    fun readLastArrayEntry(json: JsonMap): String? {
        // Walks three nested objects to an array and reads a string from its last element. Any
        // exception on the way, such as a missing level or an empty array, is logged and returns
        // an empty string.
        return try {
            val items = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            items.getObject(items.size - 1)
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readDeepValue(json: JsonMap): String? {
        // Starts as an empty string and keeps it when the top-level key is absent or any step
        // throws; only a complete path of four objects and a string replaces it.
        var result: String? = ""
        try {
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun logToFirebase(bundle: Bundle?, eventName: String) {
        // The first call creates the shared FirebaseAnalytics and passes three values through
        // analytics.ಪ.zzb exactly once. They are "0" or "1" from Xixi1App.debugFlag, one of two
        // labels chosen by install age, and Xixi1App.appVersion; later calls skip this block.
        if (firebaseAnalytics == null) {
            val analytics = FirebaseAnalytics.getInstance(Xixi1App.appContext())
            firebaseAnalytics = analytics
            analytics.ಪ.zzb(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (Xixi1App.debugFlag) "0" else "1"
            )
            // 86400000 ms is 24 hours, so an install at most a day old gets the first label. The
            // label is chosen only when the instance is created and does not change if the day
            // passes while the instance lives.
            analytics.ಪ.zzb(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (System.currentTimeMillis() - Xixi1App.packageInfo().firstInstallTime <= 86400000L) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            analytics.ಪ.zzb(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Xixi1App.appVersion
            )
        }
        // A null bundle is replaced by a fresh one. A non-null bundle is changed in place, so the
        // caller and any sink called later see the two entries added below.
        val bundle1 = bundle ?: Bundle()
        val networkKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val info: NetworkInfo? = getNetworkInfo(Xixi1App.appContext())
        val networkType: String
        // Missing or disconnected network info takes the last label.
        if (info != null && info.isConnected) {
            val type = info.type
            // Type 0 is ConnectivityManager.TYPE_MOBILE and is classified by subtype; every other
            // connected type gets one of two labels.
            if (type != 0) {
                // 1 = wifi, 6 = wimax, 9 = ethernet
                networkType = if (type != 1 && type != 6 && type != 9) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                // Mobile network: classify by radio subtype
                val subtype = info.subtype
                // Subtype 20 is TelephonyManager.NETWORK_TYPE_NR and gets its own label before the
                // table below is consulted.
                networkType = if (subtype != 20) {
                    when (subtype) {
                        // GPRS, EDGE, 1xRTT and iDEN share one label.
                        1, 2, 7, 11 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // UMTS, CDMA, EVDO revisions 0, A and B, and HSDPA, HSUPA and HSPA share
                        // the next label.
                        3, 4, 5, 6, 8, 9, 10, 12 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // LTE, eHRPD and HSPA+ share the third label; any subtype not listed falls
                        // to the else label.
                        13, 14, 15 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            networkType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        bundle1.putString(networkKey, networkType)
        // This flag is added on every event, unlike the three values set only once when the
        // instance is created.
        bundle1.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (Xixi1App.flagSecond) "1" else "0"
        )
        // The non-null assertion holds because the block above fills the field whenever it was
        // null; the event is sent only after both extra entries are in the bundle.
        firebaseAnalytics!!.ಪ.zza(eventName, bundle1)
        // Builds a key/value dump for the log; null values print as "null" through Kotlin's
        // nullable toString, so logging does not throw on them.
        val keys = bundle1.keySet()
        val sb = StringBuilder()
        for (key in keys) {
            sb.append(key).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(bundle1.get(key).toString()).append(" ")
        }
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sb.toString()
        )
    }

    @JvmStatic
    fun logToBackend(bundle: Bundle?, eventName: String) {
        val persistentKeyCache = PersistentKeyCache.getInstance()
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.deviceId()
        )
        // Builds one JSON record. It holds the event name, then, when a bundle exists, a scope
        // named after the event holding each entry as an attribute, then the install-age label and
        // the app version.
        val writer = com.bumptech.glide.AppHelpers.newEvent()
        writer.storeEntry(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
        if (bundle != null) {
            writer.pushScope(eventName)
            for (key in bundle.keySet()) {
                writer.putAttribute(bundle[key], key)
            }
            // Closes the event scope; it sits inside the null check so that pushScope and popScope
            // stay paired.
            writer.popScope()
        }
        // Same 24-hour test as logToFirebase, but run on every call here. The two sinks can
        // therefore report different labels once the Firebase instance outlives the first day.
        writer.storeEntry(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (System.currentTimeMillis() - Xixi1App.packageInfo().firstInstallTime <= 86400000L) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        writer.storeEntry(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Xixi1App.appVersion)
        // Runs on both paths, after the optional event scope is already closed; the writer is
        // closed before writer.secondary is serialized.
        writer.popScope()
        writer.close()
        val json = JsonWriter.string(writer.secondary)
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json
        )
        // The JSON is queued whether or not a bundle was given; only the log line that follows
        // differs.
        persistentKeyCache.addEntry(json)
        if (bundle == null) {
            Logger2.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName)
            return
        }
        val keys = bundle.keySet()
        val sb = StringBuilder()
        for (key in keys) {
            sb.append(key).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(bundle[key].toString()).append(" ")
        }
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sb.toString()
        )
    }

    @JvmStatic
    fun logSongEvent(song: Content) {
        // One bundle holding the song id goes to Facebook, Firebase and the backend, in that
        // order. Facebook sees only the id, while the entries Firebase adds in place also reach
        // the backend record.
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), song.id)
        logAnalyticsEvent(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Resumes [continuation] with [result]; a dispatched continuation is either handed to its dispatcher
     * or run right away on the current thread's task loop.
     */
    @JvmStatic
    fun resumeCancellable(result: Any?, onCancellation: CancellationHandler?, continuation: ResumableTask) {
        // Only DispatchedResumable wrappers get dispatch, cancellation and thread-context
        // handling; any other continuation is resumed directly, and onCancellation is not used.
        if (continuation is DispatchedResumable) {
            val dispatched = continuation
            val error = ResultHelper.exceptionOrNull(result)
            var cancelled = false
            // The stored state wraps the outcome. A failure becomes CompletedWithError, a success
            // with a handler becomes CompletedWithCancel so the handler can run if cancellation
            // wins, and a plain success is kept as is.
            val state: Any? = if (error == null) {
                if (onCancellation != null) {
                    CompletedWithCancel(onCancellation, result)
                } else {
                    result
                }
            } else {
                CompletedWithError(false, error)
            }
            val inner = dispatched.continuation
            dispatched.context
            val dispatcher = dispatched.dispatcher
            // When the dispatcher needs its own thread, the state and resume mode are stored on
            // the wrapper before dispatch, because the dispatched task reads them when it runs
            // later.
            if (dispatcher.needsDispatch()) {
                dispatched.pendingState = state
                dispatched.resumeMode = 1
                dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                // Without dispatch, the continuation runs on the current thread's task loop. If
                // that loop is already running, the wrapper is queued rather than run nested,
                // which keeps chains of resumes from deepening the stack.
                val loop = TaskLoops.current()
                if (loop.isLoopActive()) {
                    dispatched.pendingState = state
                    dispatched.resumeMode = 1
                    loop.enqueue(dispatched)
                } else {
                    // Marks the loop as in use for the inline run. The normal exit decrements it
                    // once, and the rethrow path decrements it once before rethrowing.
                    loop.incrementUseCount(true)
                    try {
                        // If the context's job is no longer active, the continuation is resumed
                        // with its cancellation exception instead of the result.
                        // cancelCompletedResult receives the built state, so a CompletedWithCancel
                        // handler can be invoked.
                        val job = dispatched.context.get(JobKeys.JOB) as WorkJob?
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            dispatched.cancelCompletedResult(state, cause)
                            dispatched.resumeWith(ResultHelper.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val countOrElement = dispatched.countOrElement
                            val context = inner.context
                            // The continuation's thread-context elements are installed for the
                            // length of resumeWith and restored in finally. When
                            // updateUndispatchedCompletion returns a completion, restoring happens
                            // here only if clearThreadContext reports true.
                            val oldValue = ThreadContextHelper.updateThreadContext(context, countOrElement)
                            val undispatched = if (oldValue !== ThreadContextHelper.NO_THREAD_ELEMENTS) {
                                ThreadContextHelper.updateUndispatchedCompletion(inner, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                inner.resumeWith(result)
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContextHelper.restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Drains any work queued during the resume, including nested
                        // resumeCancellable calls that found the loop active, before the loop is
                        // released.
                        while (loop.processNextTask()) {
                        }
                    } catch (e: Throwable) {
                        // A throwable from the resume or from the drain goes to
                        // handleFatalException; if that throws too, the use count is released
                        // before the second throwable propagates.
                        try {
                            dispatched.handleFatalException(e, null)
                        } catch (e2: Throwable) {
                            loop.decrementUseCount(true)
                            throw e2
                        }
                    }
                    loop.decrementUseCount(true)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    @JvmStatic
    fun readFirstArrayEntry(json: JsonMap): String? {
        // Same fallback as readLastArrayEntry but reads the first array element, so an empty array
        // also ends in an empty string.
        return try {
            json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readConditionalDeepValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            // Two JSON shapes are handled: an object whose two boolean flags select which nested
            // string to take, or else an array whose first element leads down a longer path.
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // There is no else here, so when both flags are true this read overwrites the
                // first one; when neither flag is true the result stays empty.
                if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) {
                    result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // Reached only when the first top-level key is absent; element 0 is taken at both
                // array levels.
                result = json.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun readNestedFirstEntry(json: JsonMap): String? {
        return try {
            // Reads three objects, an array, its first element and then a string; any exception
            // yields an empty string.
            json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    /**
     * Returns the number of samples per frame for an MPEG audio frame header, or -1 if the header is invalid.
     */
    @JvmStatic
    fun getFrameSampleCount(header: Int): Int {
        // -2097152 is 0xFFE00000, so this requires all 11 frame-sync bits at the top of the header
        // to be set.
        if (header and 0x1fffff.inv() != -2097152) {
            return -1
        }
        // Version bits: 0 is MPEG-2.5, 1 is reserved and rejected, 2 is MPEG-2, 3 is MPEG-1.
        val version = header ushr 19 and 3
        if (version == 1) {
            return -1
        }
        // Layer bits count down: 3 is Layer I, 2 is Layer II, 1 is Layer III, and 0 is reserved.
        val layer = header ushr 17 and 3
        if (layer == 0) {
            return -1
        }
        val bitrateIndex = header ushr 12 and 0xf
        // A free bitrate (0), a bad bitrate (15) and the reserved sample-rate index 3 all fall
        // through to -1.
        if (bitrateIndex != 0 && bitrateIndex != 15 && (header ushr 10 and 3) != 3) {
            var samples = 1152
            if (layer != 1) {
                if (layer != 2) {
                    if (layer != 3) {
                        throw IllegalArgumentException()
                    }
                    samples = 384
                }
            } else if (version != 3) {
                samples = 576
            }
            return samples
        }
        return -1
    }

    @JvmStatic
    fun joinArrayTexts(json: JsonMap): String {
        return try {
            val builder = StringBuilder()
            // Joins one string field from every element with no separator; an element that is not
            // an object fails the cast, and the whole result becomes an empty string.
            val items = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            for (item in items) {
                builder.append(
                    (item as JsonMap)
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            }
            builder.toString()
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readOverriddenValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // This check does not depend on the first one, so when both keys exist the shallower
            // value read here wins.
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun readChildValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            // Each check first fetches a child of json; a missing child makes containsKey throw,
            // which is logged and leaves the empty default. When both inner keys exist, the second
            // read wins.
            if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun readDeepChildValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            // Same pattern as readChildValue with deeper paths: a missing child throws into the
            // catch, and the later match overwrites the earlier one.
            if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            if (json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    /**
     * Returns the size in bytes of an MPEG audio frame for the given frame header, or -1 if the header is invalid.
     */
    @JvmStatic
    fun getFrameSize(header: Int): Int {
        // Same sync, version and layer checks as getFrameSampleCount.
        if (header and 0x1fffff.inv() != -2097152) {
            return -1
        }
        val version = header ushr 19 and 3
        if (version == 1) {
            return -1
        }
        val layer = header ushr 17 and 3
        if (layer == 0) {
            return -1
        }
        val bitrateIndex = header ushr 12 and 0xf
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            val sampleRateIndex = header ushr 10 and 3
            // The reserved index is rejected before indexing SAMPLING_RATES, which has only three
            // entries.
            if (sampleRateIndex == 3) {
                return -1
            }
            // MPEG-2 halves the MPEG-1 rate and MPEG-2.5 quarters it.
            var sampleRate = SAMPLING_RATES[sampleRateIndex]
            if (version == 2) {
                sampleRate /= 2
            } else if (version == 0) {
                sampleRate /= 4
            }
            val padding = header ushr 9 and 1
            if (layer == 3) {
                return ((if (version == 3) BITRATE_V1_L1[bitrateIndex - 1] else BITRATE_V2_L1[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4
            }
            // The tables start at header index 1, so bitrateIndex - 1 picks the entry.
            val bitrate = if (version == 3) {
                if (layer == 2) {
                    BITRATE_V1_L2[bitrateIndex - 1]
                } else {
                    BITRATE_V1_L3[bitrateIndex - 1]
                }
            } else {
                BITRATE_V2[bitrateIndex - 1]
            }
            // Worked example: header 0xFFFB9064 is MPEG-1 Layer III with bitrate index 9 (128000),
            // sample-rate index 0 (44100) and no padding, so the result is 128000 * 144 / 44100 =
            // 417 bytes.
            if (version == 3) {
                return bitrate * 144 / sampleRate + padding
            }
            // MPEG-2 and 2.5 use 72 for Layer III, which has half as many samples per frame, and
            // 144 for Layer II.
            return (if (layer == 1) 72 else 144) * bitrate / sampleRate + padding
        }
        return -1
    }

    @JvmStatic
    fun logAnalyticsEvent(bundle: Bundle?, eventName: String) {
        // Sends the event through the shared Facebook logger; the bundle may be null, in which
        // case only the event name is written to the local log.
        getAppEventsLogger().logEvent(eventName, bundle)
        if (bundle == null) {
            Logger2.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName)
            return
        }
        val keys = bundle.keySet()
        val sb = StringBuilder()
        for (key in keys) {
            sb.append(key).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(bundle[key].toString()).append(" ")
        }
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sb.toString()
        )
    }

    @JvmStatic
    fun readFirstItemValue(json: JsonMap): String? {
        return try {
            // First array element, then one string field; any exception yields an empty string.
            json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(0)
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readAlternativeValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val child = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Three candidate children are checked in order with no else between them, so the
                // last one present wins; if none is present the result stays empty.
                if (child.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    result = child.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                if (child.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    result = child.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                if (child.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    result = child.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // Fallback shape used when the first key is absent: the first elements of two
                // nested arrays lead to the string.
                result = json.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun joinArrayTextsTrimmed(json: JsonMap): String {
        return try {
            val builder = StringBuilder()
            val items = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            var i = 0
            // The loop stops before the last element, so that element is never included, and an
            // array of one element gives an empty result.
            while (i < items.size - 1) {
                val text = items.getObject(i)
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Worked example: texts a, bc, xyz! and end give abcxy, since end is skipped and
                // xyz! loses two characters. A one-character text in that position makes substring
                // throw, so the catch returns an empty string for the whole join.
                if (i == items.size - 2) {
                    // The last joined entry loses its two trailing characters
                    if (!StringHelper.isEmpty(text)) {
                        builder.append(text.substring(0, text.length - 2))
                    }
                } else {
                    builder.append(
                        items.getObject(i)
                            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
                i++
            }
            builder.toString()
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun joinSecondSectionTexts(json: JsonMap): String {
        return try {
            val builder = StringBuilder()
            // Starts at element 1 of the top array, so an array with fewer than two elements
            // throws and yields an empty string.
            val items = json.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(1)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            for (item in items) {
                builder.append(
                    (item as JsonMap)
                        .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            }
            builder.toString()
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readShallowValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            // The empty default stays when the key is absent or any step throws.
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun readFirstSectionFirstValue(json: JsonMap): String? {
        return try {
            // Element 0 is taken at both array levels; any exception yields an empty string.
            json.getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).getObject(0)
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getObject(0)
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
            ""
        }
    }

    @JvmStatic
    fun readGuardedDeepValue(json: JsonMap): String? {
        var result: String? = ""
        try {
            // Same path depth as readDeepValue, guarded by one top-level key check.
            if (json.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                result = json.getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: Exception) {
            Logger2.error(Logger2.TAG, e)
        }
        return result
    }

    @JvmStatic
    fun logScreenEvent(eventName: String) {
        // Screen events carry no parameters: both sinks get a null bundle, so Firebase receives
        // only the network and flag entries that logToFirebase adds.
        logToFirebase(null, eventName)
        logToBackend(null, eventName)
        // Two specific screen names are also forwarded to Facebook app events, each under its own
        // mapped name; every other name reaches only Firebase and the backend.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == eventName) {
            logAnalyticsEvent(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == eventName) {
            logAnalyticsEvent(null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @JvmStatic
    fun logPlaybackProgress(progress: Float) {
        // The backend and Firebase each get their own bundle with the same value and a constant
        // string, so Firebase's in-place additions do not reach the backend record.
        logToBackend(Bundle().apply {
            putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress.toDouble())
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToFirebase(Bundle().apply {
            putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress.toDouble())
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The same value is offered to Adjust under a fixed name; trackAdRevenue drops it unless
        // remote config lists that name.
        trackAdRevenue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress)
        // The Facebook bundle starts empty and is filled only when the remote-config string equals
        // "1"; otherwise the Facebook event is still sent, with no parameters.
        val bundle = Bundle()
        val adsConfig = com.facebook.ads.ConfigHolder.remoteConfig()
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (adsConfig.ภ as ConfigStore).getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        if ((adsConfig.ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == "1") {
            bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress.toDouble())
            bundle.putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        logAnalyticsEvent(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logAdEvent(source: String, placement: String, value: Double, network: String, currency: String, unit: String) {
        // The remote-config string is split by a pattern into a list of allowed sources; only a
        // source that appears in that list is sent.
        val raw = (com.facebook.ads.ConfigHolder.remoteConfig().ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + raw
        )
        if (Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(raw).contains(source)) {
            // Goes to Firebase only; the six arguments map onto six keys, with value stored as a
            // double.
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), placement)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), unit)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currency)
            bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), network)
            logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @JvmStatic
    fun logPurchase(amount: Float) {
        // This bundle is shared by the backend and Firebase calls in that order, so the backend
        // record lacks the entries that Firebase adds afterwards.
        var bundle: Bundle? = Bundle()
        bundle?.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount.toDouble())
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        bundle = Bundle()
        val adsConfig = com.facebook.ads.ConfigHolder.remoteConfig()
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (adsConfig.ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        // Same gate as logPlaybackProgress: the Facebook event carries the amount only when this
        // config string is "1".
        val pref = (adsConfig.ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (pref == "1") {
            bundle?.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount.toDouble())
            bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val logger = getAppEventsLogger()
        // BigDecimal(Double) keeps the exact binary value of the float, so 0.99f becomes
        // 0.9900000095367431640625; the currency is fixed to US dollars through Locale.US.
        val decimal = BigDecimal(amount.toDouble())
        val currency = Currency.getInstance(Locale.US)
        val loggerImpl = logger
        // The purchase call is skipped while CrashGuard.isCrashing reports the logger, and any
        // throwable from it is passed to CrashGuard.handleThrowable.
        if (!CrashGuard.isCrashing(loggerImpl)) {
            try {
                loggerImpl.logPurchase(decimal, currency, null)
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(loggerImpl, e)
            }
        }
        logAnalyticsEvent(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logEventWithValue(eventName: String, value: String) {
        // The caller's event name is used as given and the value goes under one fixed key;
        // Firebase runs first, so the backend record includes Firebase's added entries.
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        logToFirebase(bundle, eventName)
        logToBackend(bundle, eventName)
    }

    @JvmStatic
    fun logKeyValueEvent(key: String, value: String) {
        // Uses a fixed event name, with the key and the value stored as parameters under their own
        // fixed keys.
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key)
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logEventWithTwoParams(key1: String, key2: String) {
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
        // Same shape as logTwoValueEvent, but Facebook app events get the bundle first, before
        // Firebase adds its entries.
        logAnalyticsEvent(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logTwoValueEvent(key1: String, key2: String) {
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
        // Firebase first and then the backend, so the backend record also carries Firebase's
        // network and flag entries.
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logStringEvent(key1: String, key2: String) {
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logStringPairEvent(key: String, value: String) {
        var bundle: Bundle? = Bundle()
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key)
        bundle?.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        logToFirebase(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        logToBackend(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @JvmStatic
    fun logThresholdEvents(before: Float, after: Float) {
        val raw = (com.facebook.ads.ConfigHolder.remoteConfig().ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val thresholds: MutableList<Float> = ArrayList()
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + raw
        )
        // The config string is split into floats, and parts that fail to parse are dropped without
        // a log. Each drop shifts the position of every later threshold and so the event name
        // chosen for it.
        if (!StringHelper.isEmpty(raw)) {
            val parts = Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(raw)
            for (part in parts) {
                try {
                    thresholds.add(part.toFloat())
                } catch (e: Exception) {
                }
            }
        }
        // Example: thresholds 1, 5 and 10 with before 3 and after 12 fire positions 1 and 2;
        // before 5 and after 5 fire nothing, because the lower bound is strict.
        var i = 0
        while (i < thresholds.size) {
            // Fire once for every threshold crossed between the two values
            if (before < thresholds[i] && after >= thresholds[i]) {
                val bundleBackend = Bundle()
                bundleBackend.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), thresholds[i].toDouble())
                bundleBackend.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The event name depends on the threshold's position in the parsed list: positions
                // 0 to 3 have their own names, and every later position shares the else name.
                val event = when (i) {
                    0 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    1 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    2 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    3 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // The backend and Firebase share bundleBackend, with the backend first, so the
                // backend record lacks Firebase's added entries.
                logToBackend(bundleBackend, event)
                logToFirebase(bundleBackend, event)
                val bundleToFire = Bundle()
                val adsConfig = com.facebook.ads.ConfigHolder.remoteConfig()
                Logger2.info(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (adsConfig.ภ as ConfigStore).getString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )
                // Same "1" gate as the other Facebook events; when it fails, the event is still
                // sent with an empty bundle.
                if ((adsConfig.ภ as ConfigStore).getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == "1") {
                    bundleToFire.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), thresholds[i].toDouble())
                    bundleToFire.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                logAnalyticsEvent(bundleToFire, event)
            }
            i++
        }
    }

    @JvmStatic
    fun getAppEventsLogger(): AppEventsLogger {
        // Created lazily from the application context and cached; the non-null assertion holds
        // because this branch fills the field whenever it was null.
        if (appEventsLogger == null) {
            val appContext = Xixi1App.appContext()
            appEventsLogger = AppEventsLogger.newLogger(appContext)
        }
        return appEventsLogger!!
    }

    @JvmStatic
    fun trackAdRevenue(adImpression: String, adLtv: Float) {
        // The remote config's adjustEvents list decides which names reach Adjust at all; any other
        // name returns silently.
        if (!com.facebook.ads.ConfigHolder.remoteConfig().adjustEvents().contains(adImpression)) {
            return
        }
        // One name is sent as a revenue event carrying adLtv and a fixed currency string; every
        // other allowed name becomes a plain event with a token read from string resources.
        if (adImpression == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val event = AdjustEvent(
                Xixi1App.appContext().getString(R.string.adjust_ad_revenue_001)
            ).apply {
                setRevenue(adLtv.toDouble(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            Adjust.trackEvent(event)
        } else {
            // The three comparisons run in sequence, and each later match replaces the earlier
            // token; a name that matches none of them leaves the token empty.
            val downloadToken = if (adImpression == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                Xixi1App.appContext().getString(R.string.adjust_download_count1_param)
            } else {
                ""
            }
            val playToken = if (adImpression == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                Xixi1App.appContext().getString(R.string.adjust_play_count1_param)
            } else {
                downloadToken
            }
            val eventToken = if (adImpression == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                Xixi1App.appContext().getString(R.string.adjust_play_count4_param)
            } else {
                playToken
            }
            Adjust.trackEvent(AdjustEvent(eventToken))
        }
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // A zero delay still posts through the main Looper, so the runnable runs on a later pass
        // of the main thread even when called from it, never inline.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
    }

    @JvmStatic
    fun toggleRandomMode() {
        val preferences: SharedPreferences = AppPrefs.prefs()
        val key = EventKeyConstants.EVENT_KEY_03
        // The stored int flips between 0 and 1, and commit writes it synchronously before the
        // queue is rearranged.
        val enable = (preferences.getInt(key, 0) == 0)
        AppPrefs.prefs().edit().putInt(key, if (enable) 1 else 0).commit()

        if (enable) {
            val pm = PlaybackManager.getInstance()
            val list = pm.playlist
            // Shuffles the playback manager's list in place, then moves the current song, matched
            // by id, to the front and sets currentIndex to 0 so playback continues from the same
            // track.
            Collections.shuffle(list)
            for (content in list) {
                if (pm.currentSong != null && content.id == pm.currentSong!!.id) {
                    list.remove(pm.currentSong)
                    val current = pm.currentSong!!
                    current.locked = true
                    pm.currentIndex = 0
                    list.add(0, current)
                    // Stopping right after the remove and insert avoids continuing the for-each
                    // over a list that has just changed, which on an ArrayList would throw
                    // ConcurrentModificationException.
                    break
                }
            }
            pm.notifyQueueChanged()
            ToastHelper.showShort(Xixi1App.appContext().getString(R.string.random_mode)) // 随机模式开启

        } else {
            val pm = PlaybackManager.getInstance()
            val list = pm.playlist
            if (list.size > 0) {
                // Turning shuffle off sorts the list with SongComparator(pm, 8) and then finds the
                // current song's new position by id; an empty list skips both steps, but the toast
                // still shows.
                list.sortWith(SongComparator(pm, 8))
                for (i in list.indices) {
                    if (pm.currentSong != null && list[i].id == pm.currentSong!!.id) {
                        pm.currentIndex = i
                        break
                    }
                }
                pm.notifyQueueChanged()
            }
            ToastHelper.showShort(Xixi1App.appContext().getString(R.string.repeat_all))
        }
    }

    @JvmStatic
    fun cycleLoopMode() {
        // Example: a stored 2 becomes 0, 0 becomes 1 and 1 becomes 2; the new value is kept in
        // loopMode and committed, so getRepeatMode sees it too.
        loopMode = ((getRepeatMode() + 1) % 3) //  0=none, 1=repeat only one, 2 repeat all
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, loopMode).commit()
        if (loopMode == 0) ToastHelper.showShort(Xixi1App.appContext().getString(R.string.loop_mode_none))
        if (loopMode == 1) ToastHelper.showShort(Xixi1App.appContext().getString(R.string.loop_mode_one))
        if (loopMode == 2) ToastHelper.showShort(Xixi1App.appContext().getString(R.string.loop_mode_all))
    }

    /**
     * Links every component to the components providing its dependencies and throws if the graph has a cycle.
     */
    @JvmStatic
    fun validateDependencies(components: ArrayList<ComponentNode>) {
        val size = components.size
        // Maps each (key, flag) pair to the wrappers that provide it; the flag comes from
        // node.scope, so the same key with different flags is indexed separately.
        val keyIndex = HashMap<KeyAndFlag, HashSet<Wrapper>>(size)

        for (node in components) {
            val wrapper = Wrapper(node)

            for (dependency in node.provided) {
                val isProvided: Boolean = node.scope != 0

                val keyFlag = KeyAndFlag(dependency, isProvided)
                if (!keyIndex.containsKey(keyFlag)) {
                    keyIndex[keyFlag] = HashSet()
                }
                val holders = keyIndex[keyFlag]!!
                // A second provider of a key is rejected only when the flag is false; keys with
                // the flag set may collect any number of providers.
                if (!holders.isEmpty() && !isProvided) {
                    throw IllegalArgumentException(
                        String.format(
                            "Multiple components provide %s.", dependency
                        )
                    )
                }
                holders.add(wrapper)
            }
        }

        for (holders in keyIndex.values) {
            for (holder in holders) {
                // Each dependency with injection 0 adds an edge from the component to every
                // provider of that key; other injection kinds, and keys that nobody provides, add
                // no edge.
                for (dep in holder.node.dependencies) {
                    if (dep.injection != 0) continue

                    val keyFlag = KeyAndFlag(
                        dep.key, dep.isSet()
                    )
                    val otherHolders = keyIndex[keyFlag] ?: continue

                    for (otherHolder in otherHolders) {
                        holder.outgoing.add(otherHolder)
                        otherHolder.incoming.add(holder)
                    }
                }
            }
        }

        val allHolders = HashSet<Wrapper>()

        for (nodes in keyIndex.values) {
            allHolders.addAll(nodes)
        }

        // Kahn's algorithm: start from wrappers that no other wrapper depends on, then peel them
        // off, releasing a provider once its last dependent is gone.
        val readyNodes = HashSet<Wrapper>()
        for (holder in allHolders) {
            if (holder.incoming.isEmpty()) {
                readyNodes.add(holder)
            }
        }
        var validatedCount = 0
        // Example: if A needs B and B needs A, both keep an incoming edge, nothing is ever ready,
        // the count stays 0 and both are reported. If only A needed B, A is taken first, then B
        // becomes ready and the count reaches 2.
        while (!readyNodes.isEmpty()) {
            val ready: Wrapper = readyNodes.iterator().next()
            readyNodes.remove(ready)
            validatedCount++

            for (affected in ready.outgoing) {
                affected.incoming.remove(ready)
                if (affected.incoming.isEmpty()) {
                    readyNodes.add(affected)
                }
            }
        }

        if (validatedCount == components.size) {
            // No cycles.
            return
        }

        // Collect the components that are still part of a cycle.
        val cyclicComponentsSet = ArrayList<ComponentNode>()
        // The wrappers reported to CyclicException are those still holding edges in both
        // directions.
        for (holder in allHolders) {
            if (!holder.incoming.isEmpty() && !holder.outgoing.isEmpty()) {
                cyclicComponentsSet.add(holder.node)
            }
        }
        throw CyclicException(cyclicComponentsSet)
    }

    @JvmStatic
    fun setupNotificationDelegation(context: Context) {
        // Returns at once when the messaging preferences already hold this flag set to true; the
        // flag is only read here.
        if (getMessagingPrefs(context).getBoolean("proxy_notification_initialized", false)) {
            return
        }
        val executor = WorkerExecutor(20)
        var delegationEnabled: Boolean
        try {
            val applicationContext = context.applicationContext
            val packageManager: PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    // Delegation defaults to true when the manifest entry is absent, when the
                    // package manager or application info is missing, or when the package lookup
                    // fails.
                    delegationEnabled = if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    delegationEnabled = true
                }
            } else {
                delegationEnabled = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            delegationEnabled = true
        }
        // Only Android Q and later run NotificationDelegationTask on the worker executor, with the
        // chosen flag and source passed in; earlier versions start no task.
        if (!PlatformVersion.isAtLeastQ()) {
            Tasks.forResult<Void?>(null)
        } else {
            val source = TaskCompletionSource<Void>()
            executor.execute(NotificationDelegationTask(context, delegationEnabled, source, 3))
            source.task
        }
    }
}
