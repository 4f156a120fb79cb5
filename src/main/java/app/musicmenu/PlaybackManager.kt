/*
 * Keeps one song queue with a current index, plays it through an ExoPlayer built in the
 * constructor, mirrors play, pause and seek state into a media session, and passes changes on to
 * registered listeners. setQueue, setShuffledQueue, playSong, insertNext and enqueue rebuild or
 * edit the queue and then call setCurrent, notifyQueueChanged or both on their main path, while
 * restoreQueue reloads a saved queue without starting it. setCurrent chooses the source (a file on
 * the device, a still-valid URL, or a newly fetched one), and startPlaybackFrom hands that URL to
 * the player. playNext, playPrevious and advanceTrack pick the next index from the play mode. The
 * queue and the current index are written to preferences so restoreQueue can read them back, and
 * many methods lock the manager instance while they change shared state.
 */
package app.musicmenu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media3.exoplayer.ExoPlayer

import com.google.gson.JsonArray

import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.download.DownloadService
import huam.hero.offline.roplix.mmService.XiMineService
import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity

import java.io.File
import java.util.Collections
import java.util.concurrent.Callable

import app.download.DownloadHelper

import app.builder.RequestBuilder
import app.artist.ArtistFragment
import app.ads2.AdListenerHolder
import app.artist.ChannelFragment
import ads.tracking.EventKeyConstants
import app.core.AppPrefs
import app.core.HashUtils
import app.core.Logger2
import app.core.ToastHelper
import app.text.StringDecoder as StringCipher
import com.google.gson.JsonParser
import events.ListEvent
import app.model.Content
import app.model.Movie
import app.model.Quality as SourceType
import app.music.ui.MusicListFragment
import app.music.ui.SongAdapter
import app.music.ui.SubArtistFragment
import app.music.ui.VerifyContentFragment
import app.music.util.AnalyticsUtils
import app.util.AppUtils
import app.offline.MusicLibraryManager
import app.persist.BackgroundJob
import androidx.media3.common.MediaItem
import app.player.ui.PlayControlFragment
import app.playlist.PlaylistFragment
import app.related.RelatedSongsCallback
import app.callback.FetchTask
import app.loader.PageLoader
import app.rx.callbacks.QueueCallback
import app.search.SearchFragment
import app.ui.subalbum.SubAlbumFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import app.storage.DownloadTracker
import app.search2.AdUnitLoader
import app.storage.FilePaths
import ui.home.HomeFragment
import app.ui.holders.ObjectCarrier

/**
 * Central controller for music playback: holds the queue, the player and the media session,
 * and notifies the registered listeners of queue and playback changes.
 */
class PlaybackManager {

    /**
     * playSong resets this to null; setCurrent loads more related songs near the end of the queue
     * only when it is non-null and queueOverride is set.
     */
    @JvmField
    var prefetch: Movie? = null

    @Volatile
    @JvmField
    var resumePending = false

    /** Current position in the playlist (0-based index) */
    @JvmField
    var currentIndex: Int = 0

    /** Currently loaded song — may be null before first play */
    @JvmField
    var currentSong: Content? = null

    /**
     * Our own play flag, not read from the player: resume and setCurrent set it, and pause clears
     * it. resume and pause act only when it changes, advanceTrack does nothing while it is false,
     * and notifyListeners refreshes types 3, 4 and 7 only while it is true.
     */
    @JvmField
    var isPlaying = false

    /** Registered listeners, notified on queue and playback changes */
    @JvmField
    val listeners = ArrayList<ListEvent>()

    /**
     * True only for queues built by playSong, a picked song plus its shelf; setQueue and
     * setShuffledQueue clear it. Together with prefetch it gates the related-song loading in
     * setCurrent.
     */
    @JvmField
    var queueOverride = false

    @JvmField
    var errorCount = 0

    /**
     * Built in the constructor and rebuilt by createPlayer only if null; seekTo uses this field
     * directly, while most other methods reach a player through getInstance().createPlayer().
     */
    @JvmField
    var player: ExoPlayer? = null

    @JvmField
    val listenerId: Int

    /**
     * setCurrent resets it to 0 each time it has to get a fresh URL through fetchSongUrl.
     */
    @JvmField
    var retryAttempts: Int

    /**
     * resume and startPlaybackFrom each call its run() on the calling thread, right after the
     * player is told to play.
     */
    @JvmField
    val progressRunnable: ProgressUpdater

    /**
     * The queue itself. Positions are 0-based through currentIndex, while trackNumber on each song
     * is 1-based; setQueue, setShuffledQueue and enqueue renumber every entry, but insertNext
     * numbers only the song it inserts.
     */
    @JvmField
    val playlist: ArrayList<Content>

    /**
     * Created with the application context and made active in the constructor; resume, pause,
     * startPlaybackFrom, seekTo and restoreQueue publish a fresh PlaybackStateCompat here, each
     * with the same four allowed actions.
     */
    @JvmField
    val mediaSession: MediaSessionCompat

    /**
     * Handler bound to the main looper.
     */
    @JvmField
    val mainHandler: Handler

    /**
     * Its requestAudioFocus is called before playback starts in resume, startPlaybackFrom and
     * playUrl.
     */
    @JvmField
    val requestTracker: com.bumptech.glide.manager.PairHolder

    /**
     * Order matters: the player exists before the event listener is attached, and the session gets
     * its actions and callback before it is made active. ProgressUpdater, MediaSessionCallback and
     * PlaybackStateListener all receive this manager while it is still being built.
     */
    init {
        listenerId = 1
        retryAttempts = 0
        progressRunnable = ProgressUpdater(this, 0)
        playlist = ArrayList()
        // Property initializers above run before this block, so createPlayer sees player as null
        // and builds the ExoPlayer here.
        player = createPlayer()
        mediaSession = MediaSessionCompat(Xixi1App.getAppContext(), PlaybackManager::class.java.simpleName)

        // The first state only lists the allowed actions (previous, next, seek, play/pause); a
        // playing or paused state appears only once a playback method publishes one.
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SEEK_TO
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            .build()
        mediaSession.setPlaybackState(playbackState)
        // Session transport controls are routed to MediaSessionCallback, which holds this manager.
        mediaSession.setCallback(MediaSessionCallback(this))
        mediaSession.isActive = true

        // Register the player event listener
        val exoPlayer = player
        // Player events go to PlaybackStateListener; the non-null assertion below cannot fail
        // because createPlayer has just assigned player.
        val eventListener = PlaybackStateListener(this)
        exoPlayer!!.addListener(eventListener)

        mainHandler = Handler(Looper.getMainLooper())
        requestTracker = com.bumptech.glide.manager.PairHolder(10)
    }

    /**
     * Requests a fresh playback URL for [content].
     */
    fun fetchSongUrl(content: Content) {
        Logger2.info(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + content.id
        )
        // A missing network only shows a toast; the request below is still built and sent.
        if (!AppUtils.isNetworkAvailable(Xixi1App.getAppContext())) {
            ToastHelper.showResource(R.string.network_not_avalable)
        }
        // The request is built under the manager lock; AdListenerHolder receives this manager and
        // the song, and the song id goes to RequestBuilder together with that callback.
        synchronized(this@PlaybackManager) {
            PageLoader(0).load(
                RequestBuilder(15).withCallback(AdListenerHolder(24, this, content), content.id).build()
            )
        }
    }

    /**
     * Moves [content] right after the current position and plays it.
     */
    fun insertNext(content: Content?) {
        // Locks the manager so that, for the other locked methods, the removal, the insert and the
        // index change happen as one step.
        synchronized(this@PlaybackManager) {
            try {
                // Pauses the player and clears resumePending before the queue is rearranged.
                cancelPending()
                if (content != null) {
                    // Remove if already in queue
                    for (song in playlist) {
                        // Only the first entry with a matching id is removed, and the break right
                        // after the removal keeps the for-each iterator from going on over the
                        // changed list.
                        if (song.id == content.id) {
                            // Only a removal at or before the current song moves it up
                            if (playlist.indexOf(song) <= currentIndex) currentIndex--
                            playlist.remove(song)
                            break
                        }
                    }

                    // Example: queue [A, B, C, D] with currentIndex 2 (C) and B inserted. B sat at
                    // index 1, so currentIndex drops to 1 and the queue becomes [A, C, D]; B then
                    // goes in at index 2, giving [A, C, B, D], trackNumber 3 and currentIndex 2.
                    // If the song was the current one, it goes back into its old place.
                    if (playlist.size > 0) {
                        // Insert at next position
                        playlist.add(currentIndex + 1, content)
                        val index = currentIndex
                        // trackNumber is 1-based, so the song at 0-based index currentIndex + 1
                        // gets currentIndex + 2; the songs around it keep their old numbers.
                        content.trackNumber = index + 2
                        currentIndex = index + 1
                        setCurrent(content)
                    } else {
                        // Empty queue - just set as current
                        playlist.add(content)
                        currentIndex = 0
                        setCurrent(content)
                    }

                    notifyQueueChanged()
                }
            } catch (ex: Exception) {
                // Any exception is logged and swallowed, and the queue stays as far as the steps
                // above got.
                Logger2.errorWithThrowable(Logger2.defaultTag, ex)
            }
        }
    }

    /**
     * Resumes playback if it is paused.
     */
    fun resume() {
        Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()))

        synchronized(this@PlaybackManager) {
            // Does nothing when isPlaying is already set, so a repeated call neither asks for
            // focus again nor publishes the state again.
            if (!isPlaying) {
                isPlaying = true

                requestTracker.requestAudioFocus()

                // Set play-when-ready on the player
                val engine = getInstance().createPlayer()
                engine.playWhenReady = true

                val builder = PlaybackStateCompat.Builder()
                builder.setState(
                    PlaybackStateCompat.STATE_PLAYING,
                    getCurrentPosition(),
                    1f
                ).setActions(
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            or PlaybackStateCompat.ACTION_SEEK_TO
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
                val state = builder.build()
                mediaSession.setPlaybackState(state)

                // Listeners are told after the session state, so they read isPlaying as true.
                notifyListeners()

                progressRunnable.run()
            }
        }
    }

    /**
     * Replaces the current queue with the given list and starts at [startIndex].
     */
    fun setQueue(startIndex: Int, songs: List<Content>) {
        synchronized(this@PlaybackManager) {
            cancelPending()
            queueOverride = false
            playlist.clear()
            playlist.addAll(songs)
            // Numbering is 1-based because i is incremented before it is stored: the first song
            // gets 1 and the fifth gets 5.
            var i = 0
            while (i < playlist.size) {
                val song = playlist[i]
                i++
                song.trackNumber = i
            }

            // A negative startIndex becomes 0 when the queue has songs; with an empty list no song
            // starts, but the preference is still written and listeners are still told.
            currentIndex = startIndex
            if (playlist.size > 0) {
                if (currentIndex < 0) {
                    currentIndex = 0
                }
                setCurrent(playlist.get(currentIndex))
            }
            // Stores 0 under EVENT_KEY_03, where setShuffledQueue stores 1; commit() writes at
            // once on the calling thread.
            AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_03, 0).commit()
            notifyQueueChanged()
        }
    }

    /**
     * Clears the playlist and plays [content], followed by the rest of [shelf].
     */
    fun playSong(content: Content, shelf: List<Content>?) {
        // The player is paused and the queue cleared before the id check, so a song with an empty
        // id leaves an empty queue and nothing playing.
        cancelPending()
        val queue = playlist
        queue.clear()

        Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()))

        if (!HashUtils.isEmpty(content.id)) {
            queue.add(content)

            if (shelf != null) {
                // The shelf is copied, so removing the picked song does not change the caller's
                // list; only its first match is removed, and the break after removeAt keeps the
                // shifted indices from being read.
                val remaining = ArrayList<Content>()
                remaining.addAll(shelf)
                // Remove the selected song from the remaining list so it is not duplicated
                for (removeIndex in 0 until remaining.size) {
                    if (remaining[removeIndex].id == content.id) {
                        remaining.removeAt(removeIndex)
                        break
                    }
                }
                queue.addAll(remaining)
            }

            // The picked song sits at index 0, followed by the shelf in its given order;
            // trackNumber values are not reassigned here.
            currentIndex = 0
            queueOverride = true
            prefetch = null

            setCurrent(content)

            // true is passed here, while setCurrent passes false when it loads more related songs
            // near the end of the queue.
            prefetchQueue(true, content)

            notifyQueueChanged()
        }
    }

    /**
     * Notifies the listeners that the queue changed and saves the queue in the background.
     */
    fun notifyQueueChanged() {
        // Each listener is cast to ObjectCarrier and handled by its type code; codes other than 1,
        // 6, 9 and 14 are ignored here, and a listener that is not an ObjectCarrier throws
        // ClassCastException.
        var i = 0
        while (true) {
            val list = listeners
            if (i >= list.size) {
                break
            }
            val item = list[i] as ObjectCarrier
            val type = item.type
            val target = item.target
            when (type) {
                1 -> (target as UserActivity).updatePlayBar()
                // Type 6 enables lyricsButton exactly when hasPrevious is true and downloadButton
                // exactly when hasNext is true, so both follow the play mode as well as the
                // position.
                6 -> {
                    if (getInstance().hasPrevious()) {
                        (target as PlayControlFragment).binding.lyricsButton.isEnabled = true
                    } else {
                        (target as PlayControlFragment).binding.lyricsButton.isEnabled = false
                    }
                    if (getInstance().hasNext()) {
                        (target as PlayControlFragment).binding.downloadButton.isEnabled = true
                    } else {
                        (target as PlayControlFragment).binding.downloadButton.isEnabled = false
                    }
                }
                9 -> {
                    val adapter = (target as MusicListFragment).songAdapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                // Type 14 receives the singleton's playlist object, the same list this manager
                // edits.
                14 -> (target as SongAdapter).setItems(getInstance().playlist)
                else -> {
                }
            }
            i++
        }
        val queue = playlist
        if (queue != null) {
            val queueKey = AppPrefs.queueKey
            // A size is never negative, so an empty queue also goes to BackgroundJob under
            // queueKey.
            if (queue.size >= 0) {
                val bag = CompositeDisposable()
                val job = BackgroundJob(11, queue, queueKey)
                // Saved one after another, so that the last queue set is the one kept
                val source = Single.fromCallable(job).subscribeOn(Schedulers.single())
                // The job runs on the single-thread scheduler shared by all its users, and the
                // callbacks below run on the Android main thread.
                val mainScheduler = AndroidSchedulers.mainThread()
                val observed = source.observeOn(mainScheduler)
                val firstCallback = QueueCallback(5)
                val action = Functions.emptyConsumer<Any>()
                // Errors reach QueueCallback(5) and successes reach QueueCallback(6); the empty
                // consumers fill the other slot of each hook.
                val hooked = observed.doOnSuccess(action).doOnError(firstCallback)
                val secondCallback = QueueCallback(6)
                val hookedAgain = hooked.doOnSuccess(secondCallback).doOnError(action)
                val terminal = com.applovin.impl.sdk.ad.FinishLogAction(22)
                // Subscribing with an error consumer keeps a failure from reaching the global
                // RxJava error handler, and FinishLogAction(22) runs after either success or
                // error.
                bag.add(hookedAgain.doFinally(terminal).subscribe(action, action))
            }
        }
    }

    /**
     * Pauses playback and reports how much of the track was played.
     */
    fun pause() {
        val tag = Logger2.defaultTag
        Logger2.info(tag, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        synchronized(this@PlaybackManager) {
            // Acts only while isPlaying is set, so a second pause does nothing.
            if (isPlaying) {
                isPlaying = false
                // Integer percentage of the track played. Example: 45_000 ms of 180_000 ms gives
                // 4_500_000 / 180_000 = 25, which falls in the 10 to 29 bucket below; 179_999 of
                // 180_000 gives 99, so only a position at or past the duration reaches the last
                // bucket.
                val percent = (getCurrentPosition() * 100L / getDuration()).toInt()
                Logger2.info(
                    tag,
                    StringCipher.decode(byteArrayOf(), byteArrayOf()) + getCurrentPosition()
                            + StringCipher.decode(byteArrayOf(), byteArrayOf()) + getDuration()
                )
                // Played percentage, reported in buckets
                if (percent < 1) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 1 && percent < 5) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 5 && percent < 10) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 10 && percent < 30) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 30 && percent < 50) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 50 && percent < 100) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                } else if (percent >= 100) {
                    val event = Bundle()
                    event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                }
                // Clear play-when-ready on the player
                val engine = getInstance().createPlayer()
                // playWhenReady false pauses without removing the media item, so resume can go on
                // from the same position.
                engine.playWhenReady = false

                val stateBuilder = PlaybackStateCompat.Builder()
                stateBuilder.setState(
                    PlaybackStateCompat.STATE_PAUSED,
                    getCurrentPosition(),
                    1f
                ).setActions(
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            or PlaybackStateCompat.ACTION_SEEK_TO
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
                val pausedState = stateBuilder.build()
                // STATE_PAUSED is published with the current position before listeners are told,
                // so they see isPlaying as false.
                mediaSession.setPlaybackState(pausedState)
                notifyListeners()
            }
        }
    }

    /**
     * Inserts [content] into the playlist right after the current song.
     * If the queue is empty, the song starts playing immediately.
     */
    fun enqueue(content: Content?) {
        if (content != null) {
            // Skip if this song is the current one
            val current = currentSong
            // This method never re-queues the current song.
            if (current != null && content.id == current.id) return
            val queue = playlist
            // An existing copy is removed first (only the first match), so the song appears once
            // after the insert; currentIndex is not adjusted here but found again below.
            for (song in queue) {
                if (song.id == content.id) {
                    queue.remove(song)
                    break
                }
            }
            val size = queue.size
            var x = 0
            // Example: queue [A, B, C] playing B, with A enqueued. A is removed, giving [B, C]; B
            // is found at 0, so currentIndex becomes 0 and A goes in at 1, giving [B, A, C]
            // numbered 1, 2, 3. If the current song is not in the queue, currentIndex keeps its
            // old value.
            if (size != 0) {
                // Find the current song's index in the queue to insert after it
                for (i in 0 until queue.size) {
                    val song = currentSong
                    if (song != null && song.id == queue.get(i).id) {
                        currentIndex = i
                        break
                    }
                }
                val nextIndex = currentIndex + 1
                // When the current song is last, nextIndex equals the size and the song is
                // appended instead.
                if (nextIndex < queue.size) queue.add(nextIndex, content)
                else queue.add(content)
            } else {
                // On an empty queue the song becomes current and starts through setCurrent, while
                // on a non-empty queue it is only queued.
                queue.add(content)
                currentIndex = 0
                setCurrent(content)
            }
            // Renumber the tracks so they stay in order after insertion
            while (x < queue.size) {
                val song = queue.get(x)
                x++
                song.trackNumber = x
            }
            // Listeners are told and the queue saved only after the renumbering.
            notifyQueueChanged()
        }
    }

    /**
     * Hands the next song of the queue to the download service.
     */
    fun prefetchNextSong() {
        val tag = Logger2.throwableTag
        Logger2.info(tag, StringCipher.decode(byteArrayOf(), byteArrayOf()))

        // Only the song directly after currentIndex counts; there is no wrap to the start, so
        // nothing happens at the end of the queue in any play mode.
        val nextIndex = currentIndex + 1
        val queue = playlist
        val nextSong: Content? = if (queue.size > nextIndex) queue[nextIndex] else null
        if (nextSong == null) return
        // Songs that resolveLocalSource accepts need no download; the call also rewrites playUrl
        // on downloaded and cached songs.
        if (resolveLocalSource(nextSong)) return

        if (DownloadTracker.instance == null) {
            DownloadTracker.instance = DownloadTracker()
        }
        // Nothing starts while the tracker holds an activeId other than -1.
        if (DownloadTracker.instance!!.activeId != -1L) return

        Logger2.info(
            tag,
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + nextSong.title
                    + StringCipher.decode(byteArrayOf(), byteArrayOf()) + nextSong.prefetched
        )
        // prefetched is set before the service starts, so this method hands a song over at most
        // once, even if startService throws.
        if (!nextSong.prefetched) {
            Logger2.info(tag, StringCipher.decode(byteArrayOf(), byteArrayOf()) + nextSong.title)
            nextSong.prefetched = true
            Logger2.info(tag, StringCipher.decode(byteArrayOf(), byteArrayOf()) + nextSong.id)
            try {
                // The song itself travels as EXTRA_TASK with ACTION_RESUME; a failure to start the
                // service is logged and swallowed.
                val intent = Intent(Xixi1App.getAppContext(), DownloadService::class.java)
                intent.setAction(DownloadService.ACTION_RESUME)
                intent.putExtra(DownloadService.EXTRA_TASK, nextSong)
                Xixi1App.getAppContext().startService(intent)
            } catch (ex: Exception) {
                Logger2.errorWithThrowable(Logger2.throwableTag, ex)
            }
        }
    }

    /**
     * Loads songs related to [content] in the background and hands them to a callback.
     */
    fun prefetchQueue(showFileOp: Boolean, content: Content) {
        Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        val bag = CompositeDisposable()

        val contentId = content.id

        // The PairHolder bundles this manager, showFileOp, the song and the code 11 and is given
        // to both callbacks, which deal with the loaded songs; this method returns before they
        // arrive.
        val listener = com.bumptech.glide.manager.PairHolder(this, showFileOp, content, 11)

        val task = FetchTask(contentId, 2)
        // FetchTask runs on the RxJava io scheduler, and its result is delivered on the Android
        // main thread.
        val source = Single.fromCallable(task as Callable<Any>).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        val observed = source.observeOn(mainScheduler)
        // Errors go to RelatedSongsCallback with code 3 and successes with code 4;
        // FinishLogAction(11) runs after either, and the error consumer passed to subscribe keeps
        // failures away from the global handler.
        val firstCallback = RelatedSongsCallback(listener, 3)
        val action = Functions.emptyConsumer<Any>()
        val hooked = observed.doOnSuccess(action).doOnError(firstCallback)
        val secondCallback = RelatedSongsCallback(listener, 4)
        val hookedAgain = hooked.doOnSuccess(secondCallback).doOnError(action)
        val terminal = com.applovin.impl.sdk.ad.FinishLogAction(11)
        bag.add(hookedAgain.doFinally(terminal).subscribe(action, action))
    }

    /**
     * Starts playing [content] from its playback URL, if it has one.
     */
    fun startPlaybackFrom(content: Content?) {
        synchronized(this@PlaybackManager) {
            if (content != null) {
                val uriString: String? = content.playUrl
                // A null or empty playUrl skips everything, including the session state and
                // resumePending.
                if (uriString != null && uriString.isNotEmpty()) {
                    val mediaEntry = MediaItem.fromUri(content.playUrl)
                    Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()) + content.playUrl)
                    // setMediaItem replaces whatever the player held, and prepare() has to follow
                    // before it can play.
                    getInstance().createPlayer().setMediaItem(mediaEntry)
                    getInstance().createPlayer().prepare()
                    requestTracker.requestAudioFocus()

                    // Set play-when-ready on the player
                    val engine = getInstance().createPlayer()
                    engine.playWhenReady = true

                    AnalyticsUtils.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))

                    // The preference store is loaded again before playSourceKey is read; a value
                    // of 1, 4, 6 or 11 adds two more analytics calls, and any other value adds
                    // none.
                    AppPrefs.load()
                    val stateValue = AppPrefs.prefs().getInt(AppPrefs.playSourceKey, 0)

                    if (stateValue == 1) {
                        AnalyticsUtils.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                        AnalyticsUtils.trackValue(StringCipher.decode(byteArrayOf(), byteArrayOf()), 0f)
                    }
                    if (stateValue == 4) {
                        AnalyticsUtils.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                        AnalyticsUtils.trackValue(StringCipher.decode(byteArrayOf(), byteArrayOf()), 0f)
                    }
                    if (stateValue == 6) {
                        AnalyticsUtils.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                        AnalyticsUtils.trackValue(StringCipher.decode(byteArrayOf(), byteArrayOf()), 0f)
                    }
                    if (stateValue == 11) {
                        AnalyticsUtils.track(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                        AnalyticsUtils.trackValue(StringCipher.decode(byteArrayOf(), byteArrayOf()), 0f)
                    }

                    val builder = PlaybackStateCompat.Builder()
                    builder.setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        getCurrentPosition(),
                        1f
                    ).setActions(
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                or PlaybackStateCompat.ACTION_SEEK_TO
                                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                    val state = builder.build()
                    mediaSession.setPlaybackState(state)

                    // isPlaying is not touched here; setCurrent has already set it before reaching
                    // this method.
                    resumePending = true

                    progressRunnable.run()
                }
            }
        }
    }

    /**
     * Lazily creates the player on first call and returns it thereafter.
     */
    fun createPlayer(): ExoPlayer {
        // Builds only when player is null, so the constructor creates it once and later calls
        // reuse it; the result is never null.
        if (player == null) {
            val builder = ExoPlayer.Builder(Xixi1App.getAppContext())
            player = builder.build()
        }

        return player!!
    }

    /**
     * Notifies the listeners of a playback state change.
     */
    fun notifyListeners() {
        // Handles each listener by its type code. Types 3, 4 and 7 refresh only while playing,
        // type 9 does nothing, and every code outside 0 to 13 is treated as a SongAdapter, so such
        // a listener of another class throws ClassCastException.
        var i = 0
        while (true) {
            val list = listeners
            if (i >= list.size) {
                return
            }
            val listener = list[i]
            val playing = isPlaying
            val item = listener as ObjectCarrier
            val type = item.type
            val target = item.target
            when (type) {
                // Type 0 refreshes the playback notification through PlaybackNotificationManager
                // for the XiMineService target.
                0 -> PlaybackNotificationManager.getInstance().update(target as XiMineService, true)
                1 -> (target as UserActivity).updatePlayBar()
                5 -> {
                    val adapter = (target as HomeFragment).adapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                8 -> {
                    val resultAdapter = (target as SearchFragment).pendingRequest
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged()
                    }
                }
                2 -> {
                    val adapter = (target as SubAlbumFragment).adapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                3 -> if (playing) {
                    val adapter = (target as ArtistFragment).content
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                6 -> (target as PlayControlFragment).updatePlayerUi()
                7 -> if (playing) {
                    val adapter = (target as PlaylistFragment).listAdapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                4 -> {
                    if (playing) {
                        val channelAdapter = (target as ChannelFragment).adapter
                        if (channelAdapter != null) {
                            channelAdapter.notifyDataSetChanged()
                        }
                    }
                }
                9 -> {
                }
                10 -> (target as SubArtistFragment).adapter.notifyDataSetChanged()
                11 -> (target as VerifyContentFragment).adapter.notifyDataSetChanged()
                // Types 6 and 12 are two different PlayControlFragment classes, one from
                // app.player.ui and one from app.music.ui, with different update methods.
                12 -> (target as app.music.ui.PlayControlFragment).updateControls()
                13 -> (target as XixiVerifyActivity).updatePlayerState()
                else -> (target as SongAdapter).notifyDataSetChanged()
            }
            i++
        }
    }

    /**
     * Seeks within the current item and broadcasts the change.
     */
    fun seekTo(positionMs: Long) {
        // Seeks this instance's player directly, then reports the new position with a state taken
        // from isPlaying rather than from the player.
        player!!.seekTo(positionMs)
        val playing = isPlaying
        val session = mediaSession
        if (playing) {
            val builder = PlaybackStateCompat.Builder()
            session.setPlaybackState(
                builder.setState(PlaybackStateCompat.STATE_PLAYING, getCurrentPosition(), 1f)
                    .setActions(
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                or PlaybackStateCompat.ACTION_SEEK_TO
                                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    ).build()
            )
        } else {
            val builder = PlaybackStateCompat.Builder()
            session.setPlaybackState(
                builder.setState(PlaybackStateCompat.STATE_PAUSED, getCurrentPosition(), 1f)
                    .setActions(
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                or PlaybackStateCompat.ACTION_SEEK_TO
                                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    ).build()
            )
        }
        // The broadcast carries only the action string "256" from 256L.toString() and no extras,
        // so receivers must register for exactly that string.
        val intent = Intent()
        intent.setAction(256L.toString())
        Xixi1App.getAppContext().sendBroadcast(intent)
    }

    /**
     * Skips to the previous track in the queue.
     */
    fun playPrevious() {
        synchronized(this@PlaybackManager) {
            Logger2.info(
                Logger2.defaultTag,
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + getCurrentPosition()
                        + StringCipher.decode(byteArrayOf(), byteArrayOf()) + getDuration()
            )
            // Same percentage bucketing as pause, recorded before moving back; getCurrentPosition
            // and getDuration read the singleton's player.
            val percent = (getCurrentPosition() * 100L / getDuration()).toInt()
            // Played percentage, reported in buckets
            if (percent < 1) {
                val event_item = Bundle()
                event_item.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 1 && percent < 5) {
                val event_item_1 = Bundle()
                event_item_1.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_1, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 5 && percent < 10) {
                val event_item_2 = Bundle()
                event_item_2.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_2, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 10 && percent < 30) {
                val event_item_3 = Bundle()
                event_item_3.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_3, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 30 && percent < 50) {
                val event_item_4 = Bundle()
                event_item_4.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_4, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 50 && percent < 100) {
                val event_item_5 = Bundle()
                event_item_5.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_5, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 100) {
                val event_item_5 = Bundle()
                event_item_5.putString(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    StringCipher.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEvent(event_item_5, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            }
            cancelPending()

            // Step back one position; in play modes 1 and 2 wrap to the end of the queue
            var newIndex = currentIndex - 1
            // Example: five songs at index 0 in mode 2 give newIndex 4; in mode 0, index 0 leaves
            // newIndex at -1, hasPrevious is false and the index does not move.
            if ((AnalyticsUtils.getPlayMode() == 2 || AnalyticsUtils.getPlayMode() == 1) && newIndex < 0) {
                newIndex = playlist.size - 1
            }
            // Mode 1 still steps to the previous song here; only advanceTrack replays the current
            // one.
            if (hasPrevious()) {
                currentIndex = newIndex
                setCurrent(playlist.get(newIndex))
            }
        }
    }

    /**
     * Removes the listener only if present; null or an unknown listener changes nothing, and
     * matching is by equals.
     */
    fun removeListener(listener: ListEvent?) {
        if (listener != null) {
            val list = listeners
            if (list.contains(listener)) {
                list.remove(listener)
            }
        }
    }

    /**
     * Returns true if a previous track is available for the current play mode.
     */
    fun hasPrevious(): Boolean {
        // An empty queue has no previous track in any mode.
        if (playlist.size == 0) return false

        // Mode 0 needs a song before currentIndex; modes 1 and 2 always allow it because
        // playPrevious wraps; any other mode returns false.
        if (AnalyticsUtils.getPlayMode() == 0 && (currentIndex - 1) >= 0) return true
        return AnalyticsUtils.getPlayMode() == 2 || AnalyticsUtils.getPlayMode() == 1
    }

    /**
     * Restores the saved queue and position; falls back to the library songs if
     * [useDefault] is set and nothing was saved.
     */
    fun restoreQueue(useDefault: Boolean) {
        // The playlist is cleared first, so a failed restore without useDefault leaves it empty,
        // while currentIndex and currentSong keep their values.
        val list = playlist
        list.clear()
        val queueKey = AppPrefs.queueKey
        var restored = ArrayList<Content>()
        try {
            // Reads the same key that notifyQueueChanged saves under; nothing stored means nothing
            // restored.
            val json = AppPrefs.prefs().getString(queueKey, null)
            if (json != null) {
                val parser = com.google.gson.Gson()
                val element = JsonParser.parseString(json)
                // Anything other than a JSON array, bad JSON, or a song Gson cannot map ends in
                // the catch below, which drops every song parsed so far.
                if (element !is JsonArray) {
                    throw IllegalStateException("Not a JSON Array: " + element)
                }
                for (item in element) {
                    restored.add(parser.fromJson(item, Content::class.java))
                }
            }
        } catch (ex: Exception) {
            Logger2.errorWithThrowable(Logger2.defaultTag, ex)
            restored.clear()
        }
        // The library's songs stand in only when useDefault is set and nothing was restored;
        // ArrayList copies them first.
        if (useDefault && restored.size == 0) {
            restored = ArrayList(MusicLibraryManager.getInstance().getSongs())
        }
        if (restored.size > 0) {
            list.addAll(restored)
            // The index comes from indexKey, written by saveCurrentIndex. Example: three songs
            // restored and a stored index of 5 fail the check, so currentIndex and currentSong
            // keep their earlier values and no state is published.
            val index = AppPrefs.prefs().getInt(AppPrefs.indexKey, 0)
            if (index < list.size) {
                currentIndex = index
                currentSong = list.get(index)
                // A restored song with an empty id stays in the queue but is not made current.
                if (HashUtils.isEmpty(currentSong!!.id)) {
                    currentSong = null
                }
                // Publishes a paused state only; the player is not given the song, so nothing
                // plays until setCurrent runs, for example through togglePlayPause.
                val builder = PlaybackStateCompat.Builder()
                val state = builder.setState(PlaybackStateCompat.STATE_PAUSED, getCurrentPosition(), 1f)
                    .setActions(
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                or PlaybackStateCompat.ACTION_SEEK_TO
                                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    ).build()
                mediaSession.setPlaybackState(state)
            }
        }
    }

    /**
     * Skips to the next track in the queue.
     */
    fun playNext() {
        synchronized(this@PlaybackManager) {
            Logger2.info(
                Logger2.defaultTag,
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + getCurrentPosition()
                        + StringCipher.decode(byteArrayOf(), byteArrayOf()) + getDuration()
            )
            // Same percentage bucketing as pause; newIndex starts at 0 because 0 is the wrap
            // target used below.
            val percent = (getCurrentPosition() * 100L / getDuration()).toInt()
            var newIndex = 0
            // Played percentage, reported in buckets
            if (percent < 1) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 1 && percent < 5) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 5 && percent < 10) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 10 && percent < 30) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 30 && percent < 50) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 50 && percent < 100) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            } else if (percent >= 100) {
                val event = Bundle()
                event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            }
            cancelPending()
            val nextIndex = currentIndex + 1
            if (hasNext()) {
                // In play modes 1 and 2 wrap to the start of the queue
                if (AnalyticsUtils.getPlayMode() != 2 && AnalyticsUtils.getPlayMode() != 1 || nextIndex < playlist.size) {
                    // Example: four songs at index 3 in mode 2 give nextIndex 4; hasNext is true
                    // but the test fails, so newIndex stays 0 and playback wraps. At index 1 in
                    // mode 0, 1 or 2, newIndex is 2.
                    newIndex = nextIndex
                }
                // Mode 1 moves on here as well; only advanceTrack replays the current song. In
                // mode 0 at the last song hasNext is false and the index does not change.
                currentIndex = newIndex
                setCurrent(playlist.get(newIndex))
            }
        }
    }

    /**
     * Adds a listener once; null and duplicates by equals are ignored. notifyQueueChanged,
     * notifyListeners and saveCurrentIndex cast each entry to ObjectCarrier, so only such entries
     * can be dispatched.
     */
    fun addListener(listener: ListEvent?) {
        if (listener != null) {
            val list = listeners
            if (!list.contains(listener)) {
                list.add(listener)
            }
        }
    }

    /**
     * Toggles playback: pauses if playing, resumes if an item is loaded,
     * otherwise starts the song at the current position of the queue.
     */
    fun togglePlayPause() {
        Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        synchronized(this@PlaybackManager) {
            // pause, resume and setCurrent lock this same manager again; Java monitors are
            // reentrant, so nested locking on one thread does not block.
            if (isPlaying) {
                pause()
            } else {
                // With no media item on the player, the song at currentIndex starts through
                // setCurrent; with an item loaded, resume carries on from where the player stands.
                val loadedEntry = getInstance().createPlayer().currentMediaItem
                if (loadedEntry == null) {
                    if (playlist.size > 0) setCurrent(playlist.get(currentIndex))
                } else {
                    resume()
                }
            }
        }
    }

    /**
     * Replaces the queue with a shuffled copy of [shuffledList] and plays its first song.
     */
    fun setShuffledQueue(shuffledList: List<Content>?) {
        // cancelPending and clearing queueOverride happen even when the list is null or empty, a
        // case that otherwise leaves the queue untouched.
        synchronized(this@PlaybackManager) {
            cancelPending()
            queueOverride = false
            if (shuffledList != null && shuffledList.size > 0) {
                playlist.clear()
                playlist.addAll(shuffledList)
                // Only playlist is shuffled; addAll puts the elements into it, so the caller's
                // list keeps its order. Numbering afterwards follows the shuffled order, starting
                // at 1.
                Collections.shuffle(playlist)
                var track_num = 0
                while (track_num < playlist.size) {
                    val song = playlist.get(track_num)
                    track_num++
                    song.trackNumber = track_num
                }
                if (playlist.size > 0) {
                    currentIndex = 0
                    setCurrent(playlist.get(0))
                }
                // Stores 1 under EVENT_KEY_03, the counterpart of the 0 written by setQueue.
                AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_03, 1).commit()
                notifyQueueChanged()
            }
        }
    }

    /**
     * Makes [newCurrent] the current song and starts it: from a local source, from a still
     * valid playback URL, or after fetching a new URL. Shielded songs are skipped.
     */
    fun setCurrent(newCurrent: Content) {
        // currentSong is set before the blocked check, so a blocked song stays current when no
        // other song is skipped to.
        synchronized(this@PlaybackManager) {
            currentSong = newCurrent
            // The ids in the remote config's blockedSongs set must not play; a blocked song shows
            // a toast and is skipped when another song can be reached.
            val shieldedIds = com.facebook.ads.ConfigHolder.remoteConfig().blockedSongs()
            if (shieldedIds.contains(currentSong!!.id)) {
                ToastHelper.showResource(R.string.shield_play_hint)

                // A queue of one song, or a mode where hasNext is false, ends with only the toast;
                // isPlaying and the player stay as they were.
                if (playlist.size > 1) {
                    if (hasNext()) {
                        // In mode 1 advanceTrack replays queue[currentIndex], so the index is
                        // moved one step forward first; without that the replay would land on the
                        // same index again.
                        if (AnalyticsUtils.getPlayMode() == 1 && currentIndex < playlist.size - 1) currentIndex++

                        if (currentIndex < playlist.size - 1) {
                            isPlaying = true
                            // isPlaying has to be true before advanceTrack, which returns at once
                            // otherwise. Example in mode 0 with five songs: a blocked song at
                            // index 1 leads advanceTrack to play index 2.
                            advanceTrack()
                        } else {
                            // Repeat-one replays the song at currentIndex (the next one, or the first after the last);
                            // the other modes play the one after it
                            currentIndex = if (AnalyticsUtils.getPlayMode() != 1) -1
                                else if (playlist[currentIndex].id == newCurrent.id) 0 else currentIndex
                            isPlaying = true
                            advanceTrack()
                        }
                    }
                }

                return
            }

            // Normal path: mark playing, save the index and refresh listeners, record the play,
            // then choose the source.
            isPlaying = true
            saveCurrentIndex()
            notifyListeners()
            AnalyticsUtils.recordPlay(newCurrent)
            // resolveLocalSource runs first because it rewrites playUrl for downloaded and cached
            // songs, which the branch below would otherwise test as a remote URL.
            if (resolveLocalSource(currentSong)) {
                startPlaybackFrom(currentSong)
            } else if (HashUtils.isEmpty(currentSong!!.playUrl) || isExpired(currentSong!!)) {
                // URL missing or expired — fetch a new one
                retryAttempts = 0
                // The URL request goes out through fetchSongUrl; this method does not start
                // playback on this path.
                fetchSongUrl(currentSong!!)
            } else {
                startPlaybackFrom(currentSong)
            }
            // Load more related songs when nearing the end of the queue
            if (queueOverride && (prefetch != null)) {
                // Example: with 20 songs, index 15 is above 14 and loads more, while index 14 does
                // not, so loading starts within the last five positions.
                if (currentIndex > playlist.size - 6) prefetchQueue(false, currentSong!!)
            }
        }
    }

    /**
     * Notifies the relevant listeners of the song change and persists the current index.
     */
    fun saveCurrentIndex() {
        // Only types 0 (notification, with a log line) and 9 (song list refresh) react here; all
        // other listeners are skipped before the index is saved.
        var x = 0
        while (true) {
            val list = listeners
            if (x >= list.size) {
                break
            }
            val item = list[x] as ObjectCarrier
            val type = item.type
            val target = item.target
            when (type) {
                0 -> {
                    Logger2.info(Logger2.defaultTag, StringCipher.decode(byteArrayOf(), byteArrayOf()))
                    PlaybackNotificationManager.getInstance().update(target as XiMineService, true)
                }
                9 -> {
                    val adapter = (target as MusicListFragment).songAdapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                }
                else -> {
                }
            }
            x++
        }
        val indexValue = currentIndex
        // restoreQueue reads this key back; commit() writes it at once.
        AppPrefs.prefs().edit().putInt(AppPrefs.indexKey, indexValue).commit()
    }

    /**
     * Returns true if a next track is available for the current play mode.
     */
    fun hasNext(): Boolean {
        val queue = playlist
        if (queue.size == 0) return false

        // Mode 0 needs a song after currentIndex; modes 1 and 2 always have one because playback
        // wraps or repeats; any other mode returns false. Example: four songs at index 3 in mode 0
        // give false.
        if (AnalyticsUtils.getPlayMode() == 0 && queue.size > (currentIndex + 1))
            return true
        return AnalyticsUtils.getPlayMode() == 2 || AnalyticsUtils.getPlayMode() == 1
    }

    /**
     * Clears the resume flag and pauses the player.
     */
    fun cancelPending() {
        // Called before queue rebuilds and skips; it pauses the singleton's player but leaves
        // isPlaying and the media session state as they were.
        resumePending = false
        getInstance().createPlayer().pause()
    }

    /**
     * Advances to the next track according to the play mode, or pauses at the end of the queue.
     */
    fun advanceTrack() {
        // Acts only while isPlaying is set; setCurrent's blocked-song branch sets it just before
        // calling in.
        if (!isPlaying) return

        var nextIndex = currentIndex + 1
        Logger2.info(
            Logger2.defaultTag,
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + getCurrentPosition()
                    + StringCipher.decode(byteArrayOf(), byteArrayOf()) + getDuration()
        )
        // Same percentage bucketing as pause, for the song being left.
        val percent = (getCurrentPosition() * 100L / getDuration()).toInt()
        // Played percentage, reported in buckets
        if (percent < 1) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 1 && percent < 5) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 5 && percent < 10) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 10 && percent < 30) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 30 && percent < 50) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 50 && percent < 100) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        } else if (percent >= 100) {
            val event = Bundle()
            event.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()))
            AnalyticsUtils.logEvent(event, StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        cancelPending()

        val playMode = AnalyticsUtils.getPlayMode()
        val queue = playlist
        // Mode 1 repeats the song at currentIndex without moving, mode 2 wraps past the end to 0,
        // and mode 0 moves forward until hasNext is false and then pauses. Example: five songs at
        // index 4 in mode 2 turn nextIndex 5 into 0.
        if (playMode == 1) {
            // Replay the song at the current index
            setCurrent(queue.get(currentIndex))
        } else if (hasNext()) {
            // Play mode 2 wraps to the start of the queue
            if (AnalyticsUtils.getPlayMode() == 2 && nextIndex >= queue.size) {
                nextIndex = 0
            }
            currentIndex = nextIndex
            setCurrent(queue.get(nextIndex))
        } else {
            // pause logs its own percentage bucket as well and publishes the paused state;
            // currentIndex stays on the last song.
            pause()
        }
    }

    companion object {

        /**
         * Set by the first getInstance call; the instance methods reach the player through it in
         * several places, so those calls use the stored manager's player even when made on another
         * instance.
         */
        @JvmField
        var instance: PlaybackManager? = null

        /**
         * Returns true if [content] can be played without fetching a URL; for downloaded
         * and cached songs the playback URL is set from the stored file.
         */
        @JvmStatic
        fun resolveLocalSource(content: Content?): Boolean {
            // The checks run in order (song on the device, download, cache), and the first match
            // decides; a null song is never playable from here.
            if (content == null) {
                return false
            }
            // A song that isRemoteSource accepts keeps its playUrl untouched.
            if (isRemoteSource(content)) {
                return true
            }
            if (DownloadHelper.isDownloaded(content)) {
                val entry = MusicLibraryManager.getInstance().database.downloadDao().findById(content.id)
                if (entry != null) {
                    // The download record's userAgent field serves as the stored path; when it is
                    // empty, AdUnitLoader builds the URL from the hex digest of the song id.
                    // Without a record, playUrl stays as it was but true is still returned.
                    val path = entry.userAgent
                    if (HashUtils.isEmpty(path)) {
                        content.playUrl = AdUnitLoader.buildUrl(HashUtils.digestHex(content.id))
                    } else {
                        content.playUrl = path
                    }
                }
                return true
            }
            // Download is checked before cache, so a song that is both uses its download entry.
            if (DownloadHelper.isCached(content)) {
                // a song cached ahead of playback plays from its cache file
                content.playUrl = FilePaths.cacheUri(HashUtils.digestHex(content.id))
                return true
            }
            return false
        }

        /**
         * Creates the manager on first use, without locking.
         */
        @JvmStatic
        fun getInstance(): PlaybackManager {
            if (instance == null) {
                instance = PlaybackManager()
            }
            return instance!!
        }

        /**
         * Plays [url] on the player of [manager].
         */
        @JvmStatic
        fun playUrl(manager: PlaybackManager, url: String?) {
            // A null url gives a MediaItem with no URI; the player is prepared and told to play,
            // but isPlaying, the session state and resumePending do not change here.
            val builder = MediaItem.Builder()
            builder.setUri(if (url == null) null else Uri.parse(url))
            val liveBuilder = MediaItem.LiveConfiguration.Builder()
            // Caps the speed the player may use to catch up on a live stream at 1.02 times normal.
            liveBuilder.setMaxPlaybackSpeed(1.02f)
            val liveConfig = liveBuilder.build()
            builder.setLiveConfiguration(liveConfig)
            val mediaEntry = builder.build()
            manager.createPlayer().setMediaItem(mediaEntry)
            manager.createPlayer().prepare()
            manager.requestTracker.requestAudioFocus()

            // Set play-when-ready on the player
            val engine = manager.createPlayer()
            engine.playWhenReady = true
        }

        /**
         * Returns true if the playback URL of [content] has no fetch time or lifetime, or is older than its lifetime.
         */
        @JvmStatic
        fun isExpired(content: Content): Boolean {
            // Zero in either field counts as expired, so a song whose URL was never stamped always
            // gets a new one.
            if (content.urlFetchedAt == 0L) {
                return true
            }
            if (content.urlTtl == 0L) {
                return true
            }
            // Strictly greater: a URL fetched at t with urlTtl 3_600_000 is still valid at t +
            // 3_600_000 and expired at t + 3_600_001; both fields are compared with
            // System.currentTimeMillis(), so they are in milliseconds.
            return System.currentTimeMillis() - content.urlFetchedAt > content.urlTtl
        }

        /**
         * Position in milliseconds from the singleton's player, which createPlayer builds if
         * needed.
         */
        @JvmStatic
        fun getCurrentPosition(): Long {
            if (getInstance().createPlayer() != null) {
                return getInstance().createPlayer().currentPosition
            }
            return 0L
        }

        /**
         * Returns true for songs stored on the device: either marked SourceType.LOCAL or carrying
         * an absolute file path. Example: a filePath of "/music/a.mp3" qualifies, while "a.mp3"
         * does not.
         */
        @JvmStatic
        fun isRemoteSource(content: Content?): Boolean {
            if (content == null) {
                return false
            }
            // && binds tighter than ||, so the expression below reads as (sourceType is LOCAL) or
            // (filePath non-empty and absolute).
            val type = content.sourceType
            // A file on the device has an absolute path (the hidden prefix is empty here and would take every stream address)
            return type != null && type == SourceType.LOCAL || !HashUtils.isEmpty(content.filePath)
                    && File(content.filePath).isAbsolute
        }

        /**
         * Duration in milliseconds from the singleton's player; until the duration is known,
         * ExoPlayer reports C.TIME_UNSET, a large negative value, which makes the percentage in
         * pause and the skip methods 0.
         */
        @JvmStatic
        fun getDuration(): Long {
            if (getInstance().createPlayer() != null) {
                return getInstance().createPlayer().duration
            }
            return 1L
        }
    }
}
