/*
 * Lets one object serve as any of several single-method callbacks (task continuations, listener
 * events, consumers, suppliers, codec matchers, position converters and progress updates), holding
 * only an immutable target and a type code. Each override casts target, and usually its argument,
 * to the type that role needs and forwards to it. Methods shared by several roles, such as
 * then(Task), apply, invoke and onDependencyReady, pick their branch from type. The caller must
 * pair each type with a matching target, because a mismatch fails only as a ClassCastException
 * when the callback runs.
 */
package app.callbacks

import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.CrashlyticsLogger

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.kwai.network.a.io
import com.kwai.network.a.js
import com.kwai.network.a.k6
import com.kwai.network.a.ko
import com.kwai.network.a.ns
import com.kwai.network.a.ro
import com.kwai.network.a.sn
import com.kwai.network.a.u6
import com.kwai.network.a.um
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.smaato.sdk.core.datacollector.DataCollector
import com.smaato.sdk.core.util.fi.NullableSupplier

import java.io.IOException
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import downloads.DownloadTask
import downloads.HeaderDecoration

import errors.ErrorDispatcher

import androidx.media3.common.VideoSize as AlbumViewHolder

import androidx.media3.common.DeviceInfo as DeviceDetails
import player.MetadataSource
import androidx.media3.common.Player.Listener as PlayerListener
import androidx.media3.common.Format as TrackFormat
import androidx.media3.common.MediaMetadata as YoutubeAudioViewHolder

import androidx.media3.extractor.FlacStreamMetadata as EmptyMap
import extractor.PositionConverter

import sessions.MusicRadioHolder
import sessions.SessionEvents

import media.codec.CodecInfo
import media.codec.Matcher
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import media.ListenerEvent
import androidx.media3.common.util.Util as MediaUtil
import media.ValueConsumer

import androidx.media3.common.text.CueGroup as CueListHolder
import registrar.ComponentRelay as MediaEventRelay
import config.ConfigSnapshot
import config.ConfigSource
import encoding.CharsetHolder
import inject.JsonTypeAdapter
import inject.Supplier2
import interop.ComponentSource
import listeners.SuccessHandler
import androidx.media3.common.Metadata as MetadataList
import nativecrash.NativeComponent
import nativecrash.NativeComponentHolder
import nativecrash.RolloutsSubscriber
import registrar.DefaultComponentSource
import reports.QueuedReport
import transport.EventTransformer

/**
 * Adapter which runs one of several callback bodies, chosen by [type], on the given [target].
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val type: Int
) :

    ResultFunction<Any?, Any?>,
    ListenerEvent<Any?>,
    ValueConsumer<Any?>,
    PositionConverter,
    Matcher<Any?>,
    Supplier2<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    EventTransformer<Any?, Any?>,
    um,
    sn.b,
    k6,
    u6,
    NullableSupplier<String> {

    /**
     * Forwards to ns.a with target cast to js, so target must be a js or null.
     */
    override fun a() {
        ns.a(target as js?)
    }

    /** Continuation body; the branch is chosen by [type]. */
    override fun then(task: Task<Any?>): Any? {
        // Type 18 reports whether a queued report was enqueued, 19 releases a latch, 20 and 21 run
        // target and ignore the incoming task, and any other type reads a registration response
        // bundle.
        return when (type) {
            18 -> {
                val logger = CrashlyticsLogger.DEFAULT
                if (task.isSuccessful) {
                    val fileStore = task.result as QueuedReport
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + fileStore.sessionId)
                    val lastSessionId = fileStore.file
                    // A failed delete is only logged as a warning, and the branch still returns
                    // true because the report was already enqueued.
                    if (lastSessionId.delete()) {
                        logger.debug("Deleted report file: " + lastSessionId.path)
                    } else {
                        logger.warn(
                            "Crashlytics could not delete report file: " + lastSessionId.path, null
                        )
                    }
                    true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }
            19 -> {
                val countdown = target as java.util.concurrent.CountDownLatch
                countdown.countDown()
                null
            }
            // The Callable's own Task becomes the continuation's result, so the chain waits on it
            // rather than on the incoming task.
            20 -> (target as Callable<*>).call() as Task<*>
            21 -> {
                (target as Runnable).run()
                // Returns an already completed Task holding null once the Runnable has finished.
                Tasks.forResult<Any?>(null)
            }
            else -> {
                // getResult(IOException) rethrows a task failure that is an IOException as is, and
                // a missing bundle is reported as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are checked in order: registration_id, then unregistered, then error, so a
                // bundle holding both an id and an error returns the id. An error of "RST" becomes
                // INSTANCE_ID_RESET, and any other error text becomes the exception message.
                if (result.getString("registration_id") != null) return result.getString("registration_id")
                if (result.getString("unregistered") != null) return result.getString("unregistered")
                val error = result.getString("error")
                if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                if (error != null) throw IOException(error)
                // Reached only when none of the three keys is present, so the bundle is logged
                // with a stack trace before failing.
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    /**
     * This overload and the next forward their arguments unchanged to static methods that take
     * target as the first argument.
     */
    override fun a(timeUs: Int, samples: FloatArray) {
        io.ಪ(target as io?, timeUs, samples)
    }

    override fun a(timingUs: Long, sequenceLoopCount: Long, soundLoopCount: Long) {
        ko.ಪ(target as ko?, timingUs, sequenceLoopCount, soundLoopCount)
    }

    override fun a(switchModel: Any?) {
        (target as ro).a(switchModel as AllianceSwitchModel?)
    }

    /**
     * Ignores the token and returns a completed Task holding target as the snapshot.
     */
    override fun then(token: Any?): Task<Any?>
        = Tasks.forResult<Any?>(target as ConfigSnapshot?)

    /**
     * Roles are reversed here: the argument is the dispatcher and target is the error it receives.
     */
    override fun accept(it: Any?) {
        (it as ErrorDispatcher).dispatchError(target as Exception?)
    }

    override fun apply(t: Any?): Any? {
        return when (type) {
            // Type 0 groups cursor rows by the long in column 0 into the map held as target,
            // storing columns 1 and 2 as a LoaderEntry, and returns null.
            0 -> {
                val cursor = t as Cursor
                // Reads from the cursor's current position until moveToNext returns false, so an
                // empty cursor leaves the map unchanged.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var mappedStylesheetEntries =
                        (target as MutableMap<Long, MutableSet<LoaderEntry>>)[id]
                    // Creates the set on the first row for an id. For example, rows (5,a,b) and
                    // (5,c,d) both land in map[5].
                    if (mappedStylesheetEntries == null) {
                        mappedStylesheetEntries = HashSet()
                        (target as MutableMap<Long, MutableSet<LoaderEntry>>)[id] = mappedStylesheetEntries
                    }
                    mappedStylesheetEntries.add(
                        LoaderEntry(
                            cursor.getString(1),
                            cursor.getString(2)
                        )
                    )
                }
                null
            }
            else -> {
                // Any type other than 0 encodes a session event as a string, logs it and returns
                // its bytes in CharsetHolder.charset.
                val data =
                    SessionEvents.SESSION_EVENT_ENCODER.encode(t as MusicRadioHolder)
                Log.d("EventGDTLogger", "Session Event: $data")
                data.toByteArray(CharsetHolder.charset)
            }
        }
    }

    /**
     * Builds a WebView from the collector's context only to read its default user agent string.
     */
    override fun get(): String?
        = WebView((target as DataCollector).context).settings.userAgentString

    override fun invoke(listener: Any?) {
        // Types 1 to 5 map to specific listener methods, and any other type falls through to
        // onVideoSizeChanged.
        when (type) {
            1 -> (listener as PlayerListener).onMediaMetadataChanged(target as YoutubeAudioViewHolder)
            2 -> (listener as PlayerListener).onMediaMetadataChanged((target as MetadataSource).entry.mediaMetadata)
            3 -> (listener as PlayerListener).onMetadata(target as MetadataList)
            4 -> (listener as PlayerListener).onDeviceInfoChanged(target as DeviceDetails)
            5 -> (listener as PlayerListener).onCues(target as CueListHolder)
            else -> (listener as PlayerListener).onVideoSizeChanged(target as AlbumViewHolder)
        }
    }

    /**
     * Returns 1 when the codec's MIME type equals the format's sample MIME type or its alternative
     * codec MIME type and the codec supports the format, otherwise 0.
     */
    override fun matches(candidate: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = candidate as CodecInfo
        val mimeType = format.sampleMimeType
        val codecMimeType = codecInfo.mimeType
        return if ((codecMimeType == mimeType || codecMimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) &&
            codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    override fun clampPosition(positionMs: Long): Long {
        val map = target as EmptyMap
        // The input is multiplied by the sample rate and then divided by 1,000,000, turning
        // microseconds into a sample index clamped to 0..totalSamples-1. For example, 500000 at
        // 44100 Hz gives 22050.
        return MediaUtil.constrainValue(positionMs * map.sampleRate / 1000000L, 0L, map.totalSamples - 1L)
    }

    override fun onDependencyReady(provider: JsonTypeAdapter<Any?>) {
        when (type) {
            // Type 16 stores the newly available native component in the holder's reference. Any
            // other type registers target as a rollouts subscriber.
            16 -> {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val crashlyticsNativeComponent =
                    (target as NativeComponentHolder)
                val component = provider.get() as NativeComponent
                val ref = crashlyticsNativeComponent.componentRef
                ref.set(component)
            }
            else -> {
                val subscriber = target as RolloutsSubscriber?
                val relay: MediaEventRelay =
                    ((provider.get() as ComponentSource) as DefaultComponentSource).components().relay
                (relay.subscribers as MutableSet<Any?>).add(subscriber)
                val task = (relay.source as ConfigSource).fetch()
                task.addOnSuccessListener(relay.executor as Executor, SuccessHandler(relay, task, subscriber, 9))
                // Level 3 is Log.DEBUG, so the message is emitted only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    fun updateProgress(totalUnits: Long, units: Long) {
        val listener = (target as HeaderDecoration).listener
        if (listener != null) {
            // A totalUnits of -1 or 0 means the size is unknown and gives a percent of -1.
            // Otherwise, for example, 250 of 1000 units gives 25.0.
            val percent = if (totalUnits != -1L && totalUnits != 0L) units * 100.0f / totalUnits else -1.0f
            val downloadTask = listener as DownloadTask
            downloadTask.progress.bytesDownloaded = units
            downloadTask.progress.percentDownloaded = percent
            // A message is posted only when the reported total differs from the stored content
            // length. Repeated calls with the same total only update the progress fields.
            if (totalUnits != downloadTask.contentLength) {
                downloadTask.contentLength = totalUnits
                val handler: Handler? = downloadTask.handler
                if (handler != null) {
                    // The new length is passed as its high and low 32 bits.
                    handler.obtainMessage(10, (totalUnits shr 32).toInt(), totalUnits.toInt(), downloadTask).sendToTarget()
                }
            }
        }
    }
}
