/*
 * Runs a started Android service that keeps a queue of tracks and downloads them one at a time,
 * recording each task's state in the music library database. Intents reach onStartCommand, which
 * routes them to addTask, enqueueTask, submitTask or the cancel branch. addTask either records an
 * already-downloaded track as complete (sequence 2) or passes it to enqueueTask. enqueueTask drops
 * duplicates, writes the row with sequence 0, appends to the shared pendingQueue and calls
 * startNext. startNext polls only while the network is up and isBusy is false; startDownload then
 * sets the row to 1 and either gives a request to requestManager or calls scheduleTask.
 */
package huam.hero.offline.roplix.download

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.fragment.app.MultiKindHolder
import app.ads.CallbackDispatcher
import app.ads2.AdListenerHolder
import app.builder.RequestBuilder
import app.callback.PipelineFactory
import app.click.ChannelAdapter
import app.click.NoisyReceiver
import app.permissions.PermissionChecker
import app.core.AppPrefs
import app.core.HashUtils
import app.core.Logger2
import app.debug.DebugFlags
import app.listener.AdListener2
import app.loader.PageLoader
import app.model.Content
import app.model.TimeRange
import app.music.util.AnalyticsUtils
import app.musicmenu.PlaybackManager
import app.util.AppUtils
import app.offline.MusicLibraryManager
import app.policy.AdLoader
import app.request.AdLoadListener
import app.request.RequestPriority
import app.db.binding.DownloadWorker as ResolveCallback
import app.search2.AdUnitLoader
import app.search2.SearchRepository
import app.text.StringDecoder
import com.facebook.ads.ConfigHolder
import data.records.DeviceRecord
import data.records.SessionRecord
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import app.download.DownloadHelper

/**
 * Android may create and destroy several instances over time, but pendingQueue and downloadList
 * live in the companion and are shared by all of them.
 */
class DownloadService : Service() {
    /**
     * The track being downloaded, set by startDownload. It is compared by id in enqueueTask and in
     * the cancel action, and is null when nothing is active.
     */
    @JvmField
    var currentTask: Content? = null
    /**
     * Attached as the listener of every request that startDownload adds to requestManager.
     */
    @JvmField
    val progressListener = CallbackDispatcher(this, 3)
    /**
     * Created and registered in onCreate and unregistered at the end of onDestroy, so it is only
     * live between those two calls.
     */
    @JvmField
    var networkReceiver: NoisyReceiver? = null

    // Id of the request handed to the request manager for the active download
    @JvmField
    var currentTaskId: Int = 0

    /**
     * Lets only one download run at a time: startNext and submitTask return at once while it is
     * true. startDownload sets it; the cancel action and onDestroy clear it.
     */
    @JvmField
    var isBusy = false
    @JvmField
    var taskHelper: TimeRange? = null
    /**
     * Created in onCreate on the main looper.
     */
    @JvmField
    var handler: ChannelAdapter? = null
    @JvmField
    val concurrencyLimit = 1
    @JvmField
    var pendingId = -1
    /**
     * Created in onCreate and dereferenced with !! in startDownload, onDestroy and the cancel
     * action, so none of these may run before onCreate.
     */
    @JvmField
    var requestManager: ConfigHolder? = null
    /**
     * startDownload resets it to 0 before each call to scheduleTask.
     */
    @JvmField
    var retryCount = 0
    // How often a failed download is tried again
    @JvmField
    val maxRetries = 2
    // The progress of the running download, as last handed to the handler
    @JvmField
    var lastProgress = -1
    @JvmField
    var progress: android.os.Parcelable? = null

    /**
     * Returns no binder, so clients cannot bind; the service is driven only by the start intents
     * that onStartCommand handles.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // downloadList is a companion field, so every new instance replaces the shared list with
        // an empty one.
        downloadList = ArrayList()

        networkReceiver = NoisyReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        PermissionChecker.registerReceiver(this, networkReceiver, intentFilter, 2)

        // handler and requestManager must exist before tasks are restored below. addTask can reach
        // startNext and then startDownload, which calls requestManager!!.
        handler = ChannelAdapter(this, Looper.getMainLooper(), 6)
        requestManager = ConfigHolder(null as Any?)

        try {
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Restores download rows from the database. The cast expects an ArrayList of
            // SessionRecord; a cast failure lands in the catch below.
            val pendingTasks = MusicLibraryManager.getInstance().getAllDownloadTasks()
            if (pendingTasks != null) {
                for (task in pendingTasks as ArrayList<SessionRecord>) {
                    // Maps the row back to a track using the same fields the enqueue code writes:
                    // sessionId to id, locale to title, deviceId to subtitle and appVersion to
                    // album.
                    val track = Content(
                        task.sessionId,
                        task.locale,
                        task.deviceId,
                        task.appVersion,
                        task.userAgent
                    )
                    // re-add tasks left queued (0), downloading (1) or in state -1
                    if (task.sequence == -1 || task.sequence == 0 || task.sequence == 1) {
                        // Restored tracks take the normal addTask path. Already-downloaded ones
                        // are marked complete, and the rest pass enqueueTask's duplicate checks
                        // against the shared queue. Each call also bumps the launch counter in
                        // addTask.
                        addTask(track)
                    }
                }
            }
        } catch (e: Exception) {
            // The try wraps the whole loop, so one failing row stops the restore of every row
            // after it.
            Logger2.errorWithThrowable(Logger2.throwableTag, e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // checkNotReleased runs before the registry is read, and the cancel branch does the same.
        val manager = requestManager!!
        manager.checkNotReleased(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val registry = manager.ภ as MultiKindHolder
        // Locks the request set itself, as the cancel branch does, so both walks over the set see
        // a consistent view.
        synchronized(registry.ภ as MutableSet<*>) {
            for (request in registry.ภ as MutableSet<AdLoadListener>) {
                // Requests that are no longer queued are only logged, with their requestId, when
                // DebugFlags.loggingEnabled is on, then skipped.
                val queued = request.isQueued
                if (!queued) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = String.format(
                        Locale.getDefault(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        request.requestId
                    )
                    if (DebugFlags.loggingEnabled) {
                        Log.e(tag, message)
                    }
                    continue
                }
                if (request.requestId == -1 && !queued) {
                    throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        // Cancel every registered request and forget them
        synchronized(registry.ภ as MutableSet<*>) {
            // Every registered request is flagged cancelled, and then the set is emptied so
            // nothing keeps a reference to them.
            val iterator = (registry.ภ as MutableSet<AdLoadListener>).iterator()
            while (iterator.hasNext()) {
                iterator.next().cancelled = true
            }
            (registry.ภ as MutableSet<*>).clear()
        }
        // currentTaskId and pendingQueue are left as they are. The queue lives in the companion,
        // so its tracks survive into the next instance, where enqueueTask's second check skips
        // restored rows that are already queued.
        isBusy = false
        currentTask = null
        unregisterReceiver(networkReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an empty action does nothing. Every path returns the result of
        // super.onStartCommand.
        if (intent != null && !HashUtils.isEmpty(intent.action)) {
            val action = intent.action
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + action)
            when (action) {
                // ACTION_START goes through addTask, which accepts a missing extra. ACTION_QUEUE
                // calls enqueueTask directly, which skips the already-downloaded check and needs
                // the extra to be present.
                ACTION_START -> addTask(intent.getParcelableExtra<Content>(EXTRA_TASK))
                // ACTION_RESUME only asks for a media url through submitTask and does not put
                // anything in the queue.
                ACTION_RESUME -> submitTask(intent.getParcelableExtra<Content>(EXTRA_TASK))
                ACTION_QUEUE -> enqueueTask(intent.getParcelableExtra<Content>(EXTRA_TASK)!!)
                ACTION_CANCEL -> {
                    val t: Content? = intent.getParcelableExtra<Content>(EXTRA_TASK)
                    Logger2.info(
                        Logger2.throwableTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )

                    val current = currentTask
                    // The active download matches by track id. Its request is then found by the id
                    // stored in currentTaskId, and only the first request with that id is flagged.
                    if (current != null && current.id == t!!.id) {
                        // Mark the active request as cancelled
                        val manager = requestManager!!
                        val requestId = currentTaskId
                        manager.checkNotReleased(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val registry = manager.ภ as MultiKindHolder
                        synchronized(registry.ภ as MutableSet<*>) {
                            val iterator = (registry.ภ as MutableSet<AdLoadListener>).iterator()
                            while (iterator.hasNext()) {
                                val request = iterator.next()
                                if (request.requestId == requestId) {
                                    request.cancelled = true
                                    break
                                }
                            }
                        }
                        // The state is cleared before startNext because startNext returns while
                        // isBusy is true. Example: cancel A while B is queued, and B starts at
                        // once if the network is up.
                        isBusy = false
                        currentTaskId = 0
                        currentTask = null
                        // Move to the next queued task immediately upon cancellation
                        startNext()
                    } else {
                        // The user is cancelling a queued download
                        var cancelledQueued: Content? = null
                        // enqueueTask keeps at most one queued entry per id, so removing the first
                        // match removes the track.
                        for (c in pendingQueue) {
                            if (c.id == t!!.id) {
                                cancelledQueued = c
                                break
                            }
                        }
                        if (cancelledQueued != null) {
                            pendingQueue.remove(cancelledQueued)
                        }
                        // Clears the busy state only when nothing is active and nothing is left
                        // queued. Example: cancelling the last queued track while another track
                        // downloads leaves isBusy true.
                        if (pendingQueue.isEmpty() && current == null) {
                            isBusy = false
                            currentTaskId = 0
                        }
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Synchronized on the service instance, the same lock that submitTask's request branch takes.
     * It builds a request keyed by the track id whose callback gets this service, the track and
     * its database row, then runs it through PageLoader.
     */
    @Synchronized
    fun scheduleTask(musicTask: SessionRecord?, contentTask: Content) {
        Logger2.info(
            Logger2.throwableTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + contentTask.id
        )
        PageLoader(0).load(
            RequestBuilder(15).withCallback(
                ResolveCallback(this, contentTask, musicTask, 16),
                contentTask.id
            ).build()
        )
    }

    /**
     * Called by startNext with the track it polled. isBusy and currentTask are set before any
     * lookup, so duplicate checks and startNext already see this track as active.
     */
    fun startDownload(track: Content) {
        isBusy = true
        currentTask = track
        // Stays 0 on the scheduleTask paths. It holds a real id only after requestManager.add
        // returns.
        currentTaskId = 0
        Logger2.info(
            Logger2.throwableTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        try {
            val musicTask =
                MusicLibraryManager.getInstance().database.musicTaskDAO.getSongTask(track.id)
            // The row is marked downloading (sequence 1) and saved before either branch. Without a
            // row nothing more happens for this track.
            if (musicTask != null) {
                musicTask.sequence = 1
                MusicLibraryManager.getInstance().database.musicTaskDAO.updateTask(musicTask)
                if (!HashUtils.isEmpty(track.genre) && track.genre.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {

                    PlaybackManager.getInstance()
                    // A track that isExpired reports is sent to scheduleTask instead of being
                    // downloaded directly.
                    if (PlaybackManager.isExpired(track)) {
                        retryCount = 0
                        scheduleTask(musicTask, track)
                        return
                    }
                    Logger2.info(
                        Logger2.throwableTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + track.musicUrl
                    )
                    // The destination comes from a digest of the track id, the same value addTask
                    // stores in userAgent for finished downloads. The file location therefore
                    // depends only on the id.
                    val hash = HashUtils.digestHex(track.id)

                    val request = AdLoadListener(Uri.parse(track.musicUrl))
                    request.destinationUri = Uri.parse(AdUnitLoader.buildUrl(hash))
                    request.priority = RequestPriority.defaultPriority
                    request.retryPolicy = AdLoader(20000, 2, 1)
                    // The database row travels with the request as its tag, next to the shared
                    // progressListener.
                    request.tag = musicTask
                    request.listener = progressListener
                    // This id is what the cancel action later matches against request.requestId.
                    currentTaskId = requestManager!!.add(request)
                    Logger2.info(
                        Logger2.throwableTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTaskId
                    )
                    return
                }
                // Tracks whose genre is empty or lacks the prefix go to scheduleTask.
                retryCount = 0
                scheduleTask(musicTask, track)
            }
        } catch (e: Exception) {
            Logger2.errorWithThrowable(Logger2.throwableTag, e)
        }
    }

    fun addTask(task: Content?) {
        if (task == null) return

        // commit() writes synchronously, so the read right after it sees the new count.
        AppPrefs.prefs().edit()
            .putInt(
                AppPrefs.launchCountKey,
                AppPrefs.prefs().getInt(AppPrefs.launchCountKey, 0).plus(1)
            )
            .commit()

        // Events fire only at counts 1, 3, 5 and 10. Example: the fourth call reads 4 and logs
        // nothing, and every call after the tenth logs nothing.
        when (AppPrefs.prefs().getInt(AppPrefs.launchCountKey, 0)) {
            1 -> {
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.trackAdRevenue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0F)
            }

            3 -> {
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.trackAdRevenue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0F)
            }

            5 -> {
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.trackAdRevenue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0F)
            }

            10 -> {
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.trackAdRevenue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0F)
            }
        }

        Logger2.info(
            Logger2.throwableTag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task.id + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task.title
        )

        // A downloaded track is not queued. Its row is updated or created with sequence 2 and
        // saved as completed, and expiresAtMs takes byteCount from the song record. getBlob runs
        // outside the try, so an exception from it leaves addTask.
        if (DownloadHelper.isDownloaded(task)) {
            val record = MusicLibraryManager.getInstance().database.songDAO.getBlob(task.id)
            try {
                val musicTask = MusicLibraryManager.getInstance().database.musicTaskDAO.getSongTask(task.id)
                val videoID = HashUtils.digestHex(task.id)
                if (musicTask != null) {
                    musicTask.sessionId = task.id
                    musicTask.locale = task.title
                    musicTask.deviceId = task.subtitle
                    musicTask.appVersion = task.album
                    musicTask.platform = task.description
                    musicTask.sequence = 2
                    musicTask.userAgent =
                        AdUnitLoader.buildUrl(videoID)
                    musicTask.expiresAtMs = record.byteCount
                    MusicLibraryManager.getInstance().onDownloadUpdated(musicTask)
                    MusicLibraryManager.getInstance().saveCompletedDownload(musicTask)
                } else {
                    // A new row also gets priority 100, offsetMs equal to byteCount and totalBytes
                    // set to the current time in milliseconds.
                    val musicTask2 = SessionRecord()
                    musicTask2.sessionId = task.id
                    musicTask2.locale = task.title
                    musicTask2.deviceId = task.subtitle
                    musicTask2.appVersion = task.album
                    musicTask2.platform = task.description
                    musicTask2.sequence = 2
                    musicTask2.userAgent =
                        AdUnitLoader.buildUrl(videoID)
                    val expires = record.byteCount
                    musicTask2.expiresAtMs = expires
                    musicTask2.priority = 100
                    musicTask2.offsetMs = expires
                    musicTask2.totalBytes = System.currentTimeMillis()
                    MusicLibraryManager.getInstance().saveDownloadTask(musicTask2)
                    MusicLibraryManager.getInstance().saveCompletedDownload(musicTask2)
                }

                // After the rows are saved, a pipeline for the track runs with an AdListener2
                // bound to this service.
                PageLoader(0).load(
                    PipelineFactory.createPipeline(
                        task,
                        AdListener2(this, 29)
                    ).build()
                )
            } catch (e: Exception) {
                Logger2.errorWithThrowable(Logger2.throwableTag, e)
            }

            // The analytics event with the track id is sent even when the database work above
            // failed.
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), task.id)

            AnalyticsUtils.logEventEverywhere(
                bundle,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            // Tracks not yet downloaded go through enqueueTask.
            enqueueTask(task)
        }
    }

    fun enqueueTask(task: Content) {
        // A track with an empty id is dropped with no log entry.
        if (!HashUtils.isEmpty(task.id)) {
            // Duplicate check 1: same track as the active download.
            if (currentTask != null && currentTask!!.id == task.id) {
                Logger2.info(
                    Logger2.throwableTag,
                    task.title + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
            // Duplicate check 2: Same track already waiting in the queue.
            for (peek in pendingQueue) {
                if (task.id == peek.id) {
                    Logger2.info(
                        Logger2.throwableTag,
                        task.title + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    return
                }
            }
            try {
                val musicTask =
                    MusicLibraryManager.getInstance().database.musicTaskDAO.getSongTask(task.id)
                // The row goes back to sequence 0 (queued). A new row also records the current
                // time in totalBytes.
                if (musicTask != null) {
                    musicTask.sessionId = task.id
                    musicTask.locale = task.title
                    musicTask.deviceId = task.subtitle
                    musicTask.appVersion = task.album
                    musicTask.platform = task.description
                    musicTask.sequence = 0
                    MusicLibraryManager.getInstance().onDownloadUpdated(musicTask)
                } else {
                    val musicTask2 = SessionRecord()
                    musicTask2.sessionId = task.id
                    musicTask2.locale = task.title
                    musicTask2.deviceId = task.subtitle
                    musicTask2.appVersion = task.album
                    musicTask2.platform = task.description
                    musicTask2.totalBytes =
                        System.currentTimeMillis()
                    musicTask2.sequence = 0
                    MusicLibraryManager.getInstance().saveDownloadTask(musicTask2)
                }
            } catch (e: Exception) {
                // A database failure is only logged, and the track is still queued below.
                Logger2.errorWithThrowable(Logger2.throwableTag, e)
            }
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // offer adds to the tail, so tracks start in the order they were queued. Example:
            // queuing A while B runs appends A, and startNext returns because isBusy is true.
            pendingQueue.offer(task)
            startNext()
        }
    }

    fun startNext() {
        // The guards run in order: no network, busy, then empty queue. A track that stays queued
        // while offline waits for the next startNext call.
        if (!AppUtils.isNetworkAvailable(this)) {
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (isBusy) {
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (pendingQueue.isEmpty()) {
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // isEmpty was checked just before, so on this path poll takes the head of the queue.
        val next = pendingQueue.poll()
        this.startDownload(next)
    }

    /**
     * Requests a media url for the track when nothing is downloading or queued.
     */
    fun submitTask(task: Content?) {
        if (task == null) return
        // Skipped while a download is active or any track is queued, so a resume never competes
        // with the queue.
        if (isBusy) return

        if (pendingQueue.size > 0) return

        if (SearchRepository.instance == null) SearchRepository.instance = SearchRepository()
        // The singleton is created on first use. A lastRowId other than -1 blocks every new
        // request.
        if (SearchRepository.instance!!.lastRowId != -1L) return
        Logger2.info(
            Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task.id
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task.title
        )

        // A cached or downloaded track is only logged.
        if (DownloadHelper.isCached(task) || DownloadHelper.isDownloaded(task)) {
            Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            // When the genre has the prefix, the song row is updated or created and then inserted
            // through SearchRepository, and the number of affected rows is logged.
            if (!HashUtils.isEmpty(task.genre) && task.genre.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                try {
                    AdUnitLoader.prepare()

                    var musicTask =
                        MusicLibraryManager.getInstance().database.songDAO.getSong(task.id)
                    if (musicTask != null) {
                        musicTask.name = task.id
                        musicTask.label = task.title
                        musicTask.category = task.subtitle
                        musicTask.url = task.album
                        musicTask.message = task.description
                        musicTask.title = task.genre
                        // An existing row has code reset to 0 before it is written back with
                        // updateSong.
                        musicTask.code = 0
                        MusicLibraryManager.getInstance()
                            .database.songDAO.updateSong(musicTask)
                    } else {
                        musicTask = DeviceRecord()
                        musicTask.name = task.id
                        musicTask.label = task.title
                        musicTask.category = task.subtitle
                        musicTask.url = task.album
                        musicTask.title = task.musicUrl
                        musicTask.message = task.description
                        MusicLibraryManager.getInstance()
                            .database.songDAO.updateSong(musicTask)
                    }

                    if (SearchRepository.instance == null) SearchRepository.instance =
                        SearchRepository()
                    val affectedRows =
                        SearchRepository.instance!!.insert(musicTask)
                    Logger2.info(
                        Logger2.throwableTag,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + affectedRows
                    )
                } catch (e: Exception) {
                    Logger2.errorWithThrowable(Logger2.throwableTag, e)
                }
            } else {
                // Takes the same service lock as scheduleTask while it builds and starts the
                // request keyed by the track id.
                synchronized(this) {
                    Logger2.info(Logger2.throwableTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task.id)
                    PageLoader(0).load(
                        RequestBuilder(15).withCallback(
                            AdListenerHolder(19, this, task),
                            task.id
                        ).build()
                    )
                }
            }
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        @JvmField
        var downloadList: ArrayList<Any>? = null

        // Intent actions handled by onStartCommand; each carries its own name after the hidden part, so
        // that the actions differ at run time
        @JvmField
        val ACTION_START: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "ACTION_START"
        @JvmField
        val ACTION_QUEUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "ACTION_QUEUE"
        @JvmField
        val ACTION_RESUME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "ACTION_RESUME"
        @JvmField
        val ACTION_CANCEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "ACTION_CANCEL"
        @JvmField
        val EXTRA_TASK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "EXTRA_TASK"

        @JvmField
        val pendingQueue = ConcurrentLinkedQueue<Content>()
    }
}
