/*
 * Holds four untyped slots that a set of constructors fills for unrelated roles. Each role's
 * methods then cast the slots back to what their constructor stored. In the media roles, events
 * that a child source reports are forwarded to the parent's listeners. Before forwarding, the
 * child's window index, period and media times are translated, and dispatchers are rebuilt only
 * when these change. In the actor role, offer pushes messages into a channel and launches one
 * drain task when the pending counter rises from zero. Other methods handle header views, adding a
 * song to a playlist, and cached permission checks.
 */
package app.ui.header

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.actor.ActorCompletionHandler
import app.actor.ActorDrainTask
import app.actor.ActorMessage
import app.actor.CompletionCallback
import app.actor.MessageConsumer
import app.actor.UndeliveredHandler
import app.channels.ChannelClosedException
import app.channels.ClosedResult
import app.channels.FailedResult
import app.channels.MessageChannel
import app.coroutines.JobHandle
import app.coroutines.TaskScope
import app.coroutines.builders.Launcher
import app.coroutines.context.ContextKeys
import app.offline.MusicLibraryManager as PlaylistRepository
import data.records.ParcelData as Playlist
import app.model.Content as Song
import app.dispatch.CompositeSource
import app.dispatch.LoadInfo
import app.dispatch.MediaEventDispatcher
import app.dispatch.MediaEventListener
import app.dispatch.MediaLoadInfo
import app.dispatch.PeriodId
import app.dispatch.drm.DrmEventDispatcher
import app.dispatch.drm.DrmEventListener
import app.dispatch.format.TrackFormat
import app.media.ChildSourceHost
import app.media.SourceEventDispatcher
import app.media.SourceEventListener
import app.media.SourceLoadInfo
import app.media.SourcePeriodId
import app.media.drm.SourceDrmDispatcher
import app.media.drm.SourceDrmListener
import app.media.format.StreamFormat
import androidx.media3.common.util.Util as MediaUtils
import app.messaging.MessagingSource
import app.messaging.store.MessagingStore
import app.text.StringDecoder
import app.core.ToastHelper
import app.core.ToastRunnable
import app.base.BaseListAdapter as SongListAdapter
import util.ViewFinder
import app.dialog.Dialog2 as AddToPlaylistDialog
import app.callback.AdCloseCallback as ItemClickListener
import androidx.media3.common.util.Util as ObjectUtils
import com.uband.mp3.and.R
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

// The four fields take a different role depending on the constructor used.
class AlbumViewHolder : MediaEventListener, DrmEventListener, SourceEventListener, SourceDrmListener, ItemClickListener {

    /**
     * Each method casts these to the types its own constructor stored. It only works on an
     * instance built by that constructor, and any other instance throws ClassCastException at the
     * first cast.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Stores the values as given. bind passes the header root, back icon, more icon and title.
     * onItemClick expects a playlist, a list adapter, a Context and a dialog in these slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The actor role uses the slots as follows: first is the scope that drain tasks are launched
     * in, second the consumer, third the message channel and fourth the pending-message counter.
     */
    constructor(scope: TaskScope, onComplete: CompletionCallback?, consumer: MessageConsumer?) {
        val undelivered = UndeliveredHandler.DEFAULT
        first = scope
        second = consumer
        // The capacity is passed as Int.MAX_VALUE. offer reacts to this channel's trySend result.
        third = app.download.DownloadHelper.newMessageChannel(Int.MAX_VALUE, null, 6)
        // offer increments this and launches a drain only when the count it reads is 0.
        fourth = AtomicInteger(0)
        // If the scope's context carries no job, no completion handler is registered. The callback
        // and the undelivered handler are then never attached.
        val job = (first as TaskScope).coroutineContext.get(ContextKeys.JOB) as JobHandle?
        job?.invokeOnCompletion(ActorCompletionHandler(onComplete, this, undelivered, 0))
    }

    constructor(source: MessagingSource?, store: MessagingStore?, service: ScheduledExecutorService?) {
        // The set is a view over a ConcurrentHashMap, so it supports concurrent add and remove.
        fourth = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        first = source
        second = store
        third = service
    }

    /**
     * Mode 1 leaves all four slots null. Any other mode also nulls the first three and puts a new
     * ArrayDeque in fourth. Nulls in second and third let the permission checks compute their
     * cached answer on first call.
     */
    constructor(mode: Int) {
        if (mode != 1) {
            first = null
            second = null
            third = null
            fourth = ArrayDeque<Any>()
            return
        }
    }

    /**
     * The dispatchers start at window index 0 with no period. maybeUpdateSourceDispatchers
     * rebuilds them on the first event whose translated window or period differs.
     */
    constructor(host: ChildSourceHost, childId: Any?) {
        fourth = host
        second = SourceEventDispatcher(host.eventDispatcher.listeners, 0, null)
        third = SourceDrmDispatcher(host.drmDispatcher.listeners, 0, null)
        first = childId
    }

    /**
     * Same layout as the ChildSourceHost constructor, but for a CompositeSource. The event
     * dispatcher comes from the source itself, with no period.
     */
    constructor(source: CompositeSource, childId: Any?) {
        fourth = source
        second = source.createEventDispatcher(null)
        third = DrmEventDispatcher(source.drmDispatcher.listeners, 0, null)
        first = childId
    }

    /**
     * Overloads taking PeriodId go through maybeUpdateDispatchers and the CompositeSource
     * dispatchers. The event is dropped when the period does not belong to this child.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, periodId: PeriodId?, error: Exception) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).sessionManagerError(error)
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).sessionReleased()
        }
    }

    override fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, data: MediaLoadInfo, error: IOException, wasCanceled: Boolean) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).loadError(loadInfo, adjustLoadData(data, periodId), error, wasCanceled)
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodId: PeriodId?, state: Int) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).sessionAcquired(state)
        }
    }

    /**
     * Overloads taking SourcePeriodId go through maybeUpdateSourceDispatchers, so third here must
     * hold a SourceDrmDispatcher.
     */
    override fun onDrmSessionReleased(windowIndex: Int, periodId: SourcePeriodId?) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).sessionReleased()
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).keysLoaded()
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: SourcePeriodId?) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).keysRemoved()
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, data: MediaLoadInfo) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).downstreamFormatChanged(adjustLoadData(data, periodId))
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodId: SourcePeriodId?, state: Int) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).sessionAcquired(state)
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).loadStarted(loadInfo, adjustLoadData(data, periodId))
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodId: SourcePeriodId?) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).keysRestored()
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).keysRestored()
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (third as DrmEventDispatcher).keysRemoved()
        }
    }

    // Maps the child's media times into the parent's time base.
    fun adjustLoadData(data: MediaLoadInfo, periodId: PeriodId?): MediaLoadInfo {
        // Both times are translated through the source using the child id in first.
        val source = fourth as CompositeSource
        val start = source.childMediaTime(first, data.startTimeMs)
        val childId = first
        val endTimeMs = data.endTimeMs
        val end = source.childMediaTime(childId, endTimeMs)
        // If the source maps 1000 and 5000 to themselves, the original object is returned. If
        // start maps to 1500, a new MediaLoadInfo carries 1500 and the mapped end, with the other
        // fields copied.
        if (start == data.startTimeMs && end == endTimeMs) {
            return data
        }
        return MediaLoadInfo(data.dataType, data.trackType, data.format as TrackFormat?, data.selectionReason, data.selectionData, start, end)
    }

    override fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, data: MediaLoadInfo) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).upstreamDiscarded(adjustLoadData(data, periodId))
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: SourcePeriodId?, loadInfo: SourceLoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (second as SourceEventDispatcher).loadStarted(loadInfo, adjustSourceLoadData(data))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).loadCompleted(loadInfo, adjustLoadData(data, periodId))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: SourcePeriodId?, data: MediaLoadInfo) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (second as SourceEventDispatcher).downstreamFormatChanged(adjustSourceLoadData(data))
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, periodId: SourcePeriodId?, error: Exception) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).sessionManagerError(error)
        }
    }

    // Returns false when the child period is not known; otherwise refreshes the dispatchers for the child.
    fun maybeUpdateSourceDispatchers(windowIndex: Int, periodId: SourcePeriodId?): Boolean {
        // A null period is allowed. It yields a null child period and still returns true, so the
        // event is forwarded with only the window index translated.
        val host = fourth
        val childPeriodId: SourcePeriodId?
        if (periodId != null) {
            childPeriodId = (host as ChildSourceHost).childPeriodId(first, periodId)
            // The host returns null for a period that is not the child's. The caller then skips
            // the event entirely.
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        val sourceHost = host as ChildSourceHost
        val childWindowIndex = sourceHost.childWindowIndex(first, windowIndex)
        val dispatcher = second as SourceEventDispatcher
        // A dispatcher is rebuilt only when its window index or period differs from the translated
        // ones. The new one uses the host's current listener list. For example, a holder built
        // with 0 and null that receives window 2 rebuilds both dispatchers. A second event for the
        // same window and period reuses them.
        if (dispatcher.windowIndex != childWindowIndex || !MediaUtils.areEqual(dispatcher.periodId, childPeriodId)) {
            val baseDispatcher = sourceHost.eventDispatcher
            second = SourceEventDispatcher(baseDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        val drmDispatcher = third as SourceDrmDispatcher
        if (drmDispatcher.windowIndex != childWindowIndex || !MediaUtils.areEqual(drmDispatcher.periodId, childPeriodId)) {
            val baseDrmDispatcher = sourceHost.drmDispatcher
            third = SourceDrmDispatcher(baseDrmDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        return true
    }

    override fun onItemClick(position: Int) {
        // With no playlist, no lookup or toast happens, but the dialog is still dismissed.
        if ((first as Playlist?) != null) {
            // Finding a cache row for this song id and playlist id means the song is already in
            // the playlist.
            if (PlaylistRepository.getInstance().database.getCacheDao()
                    .findBySongAndPlaylist(((second as SongListAdapter).items[position] as Song).id, (first as Playlist).id) != null) {
                val string = (third as Context).getString(R.string.song_already_exist)
                // The toast is posted to the main handler, so this works from any thread.
                ToastHelper.mainHandler.post(ToastRunnable(string, 0))
            } else {
                val repository = PlaylistRepository.getInstance()
                val playlist = first as Playlist?
                repository.addSongToPlaylist(playlist, (second as SongListAdapter).items[position] as Song?)
                // A song not yet in the playlist is added, then a success toast is shown.
                ToastHelper.showShort((third as Context).getString(R.string.add_to_playlist_success))
            }
        }
        (fourth as AddToPlaylistDialog).dismiss()
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // The permission result is cached in second after the first call, so a later grant or
        // revoke is not seen.
        if ((second as Boolean?) == null) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result caches false.
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        // When the permission is missing, the message is logged on every call, but only if the tag
        // is loggable at DEBUG (3).
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    override fun onLoadError(windowIndex: Int, periodId: SourcePeriodId?, loadInfo: SourceLoadInfo, data: MediaLoadInfo, error: IOException, wasCanceled: Boolean) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (second as SourceEventDispatcher).loadError(loadInfo, adjustSourceLoadData(data), error, wasCanceled)
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodId: SourcePeriodId?) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (third as SourceDrmDispatcher).keysLoaded()
        }
    }

    // Maps the child's media times into the parent's time base.
    fun adjustSourceLoadData(data: MediaLoadInfo): MediaLoadInfo {
        val host = fourth as ChildSourceHost
        // Same translation as adjustLoadData, but through the ChildSourceHost in fourth. The
        // format is cast to StreamFormat.
        val start = host.childMediaTime(first, data.startTimeMs)
        val childId = first
        val endTimeMs = data.endTimeMs
        val end = host.childMediaTime(childId, endTimeMs)
        if (start == data.startTimeMs && end == endTimeMs) {
            return data
        }
        return MediaLoadInfo(data.dataType, data.trackType, data.format as StreamFormat?, data.selectionReason, data.selectionData, start, end)
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: SourcePeriodId?, loadInfo: SourceLoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (second as SourceEventDispatcher).loadCompleted(loadInfo, adjustSourceLoadData(data))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: SourcePeriodId?, loadInfo: SourceLoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateSourceDispatchers(windowIndex, periodId)) {
            (second as SourceEventDispatcher).loadCanceled(loadInfo, adjustSourceLoadData(data))
        }
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        // Cached in third the same way hasWakeLockPermission uses second.
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    // Queues the message and starts draining when the queue was empty.
    fun offer(message: ActorMessage?) {
        // trySend does not suspend. Its result type decides among the three outcomes below.
        val result = (third as MessageChannel).trySend(message)
        val closed = result is ClosedResult
        var error: Throwable? = null
        if (closed) {
            val closedResult: ClosedResult? = if (closed) {
                result as ClosedResult
            } else {
                null
            }
            if (closedResult != null) {
                error = closedResult.cause
            }
            // A closed channel rethrows the cause it was closed with. With no cause it throws
            // ChannelClosedException, and the message is not counted.
            throw error ?: ChannelClosedException("Channel was closed normally")
        }
        // A failure on a channel that is not closed throws IllegalStateException.
        if (result is FailedResult) {
            throw IllegalStateException("Check failed.".toString())
        }
        // getAndIncrement returns the prior count. Only an offer that finds 0 launches
        // ActorDrainTask with this holder. Offers that find more than 0 launch nothing, so the
        // counter must be lowered elsewhere before a later offer can start a new drain.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            Launcher.launch(first as TaskScope, null, 0, ActorDrainTask(this, null), 3)
        }
    }

    // Returns false when the child period is not known; otherwise refreshes the dispatchers for the child.
    fun maybeUpdateDispatchers(windowIndex: Int, periodId: PeriodId?): Boolean {
        // Mirrors maybeUpdateSourceDispatchers for the CompositeSource role. The dispatchers are
        // MediaEventDispatcher and DrmEventDispatcher.
        val host = fourth
        val childPeriodId: PeriodId?
        if (periodId != null) {
            childPeriodId = (host as CompositeSource).childPeriodId(first, periodId)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        val source = host as CompositeSource
        val childWindowIndex = source.childWindowIndex(first, windowIndex)
        val dispatcher = second as MediaEventDispatcher
        // Example: if the source maps window 3 to child window 1 and the dispatcher already
        // carries 1 and the same period, it is kept.
        if (dispatcher.windowIndex != childWindowIndex || !ObjectUtils.areEqual(dispatcher.periodId, childPeriodId)) {
            val baseDispatcher = source.eventDispatcher
            second = MediaEventDispatcher(baseDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        val drmDispatcher = third as DrmEventDispatcher
        if (drmDispatcher.windowIndex != childWindowIndex || !ObjectUtils.areEqual(drmDispatcher.periodId, childPeriodId)) {
            val baseDrmDispatcher = source.drmDispatcher
            third = DrmEventDispatcher(baseDrmDispatcher.listeners, childWindowIndex, childPeriodId)
        }
        return true
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, data: MediaLoadInfo) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (second as MediaEventDispatcher).loadCanceled(loadInfo, adjustLoadData(data, periodId))
        }
    }

    companion object {
        /**
         * Holds the instance that getInstance creates.
         */
        @JvmField
        var instance: AlbumViewHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AlbumViewHolder {
            if (instance == null) {
                instance = AlbumViewHolder(0)
            }
            return instance!!
        }

        @JvmStatic
        fun bind(view: View): AlbumViewHolder {
            // id always names the view being looked up. When one is missing, the exception reports
            // its resource name. For example, if back is found but more is missing, the message
            // ends with header_more's name.
            var id = R.id.header_back
            val back = ViewFinder.findById(R.id.header_back, view) as AppCompatImageView?
            if (back != null) {
                id = R.id.header_more
                val more = ViewFinder.findById(R.id.header_more, view) as AppCompatImageView?
                if (more != null) {
                    id = R.id.header_title
                    val title = ViewFinder.findById(R.id.header_title, view) as AppCompatTextView?
                    if (title != null) {
                        // The root view is cast to LinearLayout, so any other root type throws
                        // ClassCastException here.
                        return AlbumViewHolder(view as LinearLayout, back, more, title)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            // The message is the decoded prefix followed by the resource name of the first missing
            // view.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) + resourceName)
        }
    }
}
