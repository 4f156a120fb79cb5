/*
 * Runs the full-screen player page: it inflates the layout, resolves the required child views into
 * a PlayerLayoutBinding, and routes clicks, seek-bar events and ad callbacks back to this
 * fragment. State moves one way, from PlaybackManager and MusicLibraryManager into the views.
 * updatePlayerUi copies the current song into currentTrack, then refreshLikeState,
 * refreshDownloadState and updateControlsVisibility redraw the like, download and guide views from
 * database records and preferences. Click handlers call the managers, re-read state, log an
 * analytics event and sometimes request an ad. onDestroyView undoes the listener registration and
 * nav-bar hiding done in onCreateView, and drops the animator tied to the old view.
 */
package app.player.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SeekBarTouchBlocker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.ads.CallbackDispatcher
import app.ads3.AdManager
import app.core.AppPrefs
import app.core.HashUtils
import app.core.Logger2
import app.core.MediaUtils
import app.core.ToastHelper
import util.ViewFinder.findViewByIdDeep
import app.model.Content
import app.model.Quality
import app.musicmenu.PlaybackManager
import app.music.util.AnalyticsUtils
import app.offline.MusicLibraryManager
import app.ui.binding.PlayerLayoutBinding
import app.ui.holders.ObjectCarrier
import app.util.AppUtils
import ads.tracking.EventKeyConstants
import base.BaseFragment
import com.bumptech.glide.Glide
import app.text.StringDecoder
import download.CallbackAdapter
import download.NetworkListener
import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.ui.UserActivity
import app.image.RequestOptionsBuilder
import imagefx.BitmapTransform as ImageTransformation
import app.download.DownloadHelper
import com.uband.mp3.and.R

/**
 * Also the click listener for every control; onClick tells the views apart only by their resource
 * id.
 */
class PlayControlFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Used as the default when reading the EVENT_KEY_03 preference and as the value compared
         * against it. A stored 0 draws the normal random-mode icon; any other value draws the
         * selected one.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Assigned once in onCreateView. Any method that touches views must run after that, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerLayoutBinding

    /**
     * Reassigned only in updatePlayerUi from PlaybackManager's current song, so between refreshes
     * it can trail the player. Its explicit field is overwritten by refreshLikeState and
     * toggleLike as the liked flag.
     */
    var currentTrack: Content? = null

    /**
     * Created on first use by startDownloadAnimation against the download icon of the current
     * view, then reused. onDestroyView cancels and clears it, so a recreated view gets a fresh
     * animator instead of one bound to a detached view.
     */
    var downloadAnimator: ObjectAnimator? = null

    /**
     * Held as a field so the same instance added to PlaybackManager in onCreateView is the one
     * removed in onDestroyView.
     */
    val playerStateListener: ObjectCarrier =
        ObjectCarrier(this, 6)

    /**
     * Same pairing as playerStateListener, but with MusicLibraryManager.
     */
    val downloadListener: NetworkListener =
        NetworkListener(this, 6)

    /**
     * Every lookup runs before any listener is registered or any state is read. A layout without a
     * required view therefore fails here, before the fragment is attached to the managers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_play_control, container, false)

        // A required child view that is missing aborts with its resource name.
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // Each lookup casts to a nullable type and falls back to missing(). A view that exists but
        // has a different class fails the cast with ClassCastException instead.
        val adViewContainer = findViewByIdDeep(R.id.ad_view_container, view) as FrameLayout?
            ?: missing(R.id.ad_view_container)
        // These layout containers are only checked for presence; their references are not passed
        // to the binding.
        findViewByIdDeep(R.id.control_layout, view) as LinearLayout? ?: missing(R.id.control_layout)
        val guideDownloadBg = findViewByIdDeep(R.id.guide_download_bg, view)
            ?: missing(R.id.guide_download_bg)
        val guideDownloadCache = findViewByIdDeep(R.id.guide_download_cache, view) as LinearLayoutCompat?
            ?: missing(R.id.guide_download_cache)
        val guideDownloadHand = findViewByIdDeep(R.id.guide_download_hand, view) as AppCompatImageView?
            ?: missing(R.id.guide_download_hand)
        val guideDownloadHintLayout = findViewByIdDeep(R.id.guide_download_hint_layout, view) as FrameLayout?
            ?: missing(R.id.guide_download_hint_layout)
        val guideDownloadLine = findViewByIdDeep(R.id.guide_download_line, view)
            ?: missing(R.id.guide_download_line)
        val headerBack = findViewByIdDeep(R.id.header_back, view) as AppCompatImageView?
            ?: missing(R.id.header_back)
        findViewByIdDeep(R.id.header_layout, view) as LinearLayout? ?: missing(R.id.header_layout)
        val addToPlaylist = findViewByIdDeep(R.id.player_add_to_playlist, view) as AppCompatImageView?
            ?: missing(R.id.player_add_to_playlist)
        val download = findViewByIdDeep(R.id.player_download, view) as AppCompatImageView?
            ?: missing(R.id.player_download)
        val like = findViewByIdDeep(R.id.player_like, view) as AppCompatImageView?
            ?: missing(R.id.player_like)
        val loopMode = findViewByIdDeep(R.id.player_loop_mode, view) as ImageView?
            ?: missing(R.id.player_loop_mode)
        val more = findViewByIdDeep(R.id.player_more, view) as AppCompatImageView?
            ?: missing(R.id.player_more)
        val next = findViewByIdDeep(R.id.player_next, view) as ImageView?
            ?: missing(R.id.player_next)
        val playPause = findViewByIdDeep(R.id.player_play_pause, view) as ImageView?
            ?: missing(R.id.player_play_pause)
        val playTime = findViewByIdDeep(R.id.player_play_time, view) as TextView?
            ?: missing(R.id.player_play_time)
        val playlist = findViewByIdDeep(R.id.player_playlist, view) as AppCompatImageView?
            ?: missing(R.id.player_playlist)
        val prevs = findViewByIdDeep(R.id.player_prevs, view) as ImageView?
            ?: missing(R.id.player_prevs)
        val randMode = findViewByIdDeep(R.id.player_rand_mode, view) as AppCompatImageView?
            ?: missing(R.id.player_rand_mode)
        val seekBar = findViewByIdDeep(R.id.player_seekbar, view) as SeekBar?
            ?: missing(R.id.player_seekbar)
        val subtitle = findViewByIdDeep(R.id.player_subtitle, view) as AppCompatTextView?
            ?: missing(R.id.player_subtitle)
        val title = findViewByIdDeep(R.id.player_title, view) as AppCompatTextView?
            ?: missing(R.id.player_title)
        val totalTime = findViewByIdDeep(R.id.player_total_time, view) as TextView?
            ?: missing(R.id.player_total_time)
        val playerView = findViewByIdDeep(R.id.player_view, view) as PlayerView?
            ?: missing(R.id.player_view)
        findViewByIdDeep(R.id.seekbar_layout, view) as ConstraintLayout? ?: missing(R.id.seekbar_layout)
        findViewByIdDeep(R.id.title_layout, view) as ConstraintLayout? ?: missing(R.id.title_layout)

        // Arguments are positional and several share a class, so their order must match the
        // constructor's parameters exactly. A swap would still compile and would silently wire the
        // wrong view.
        binding = PlayerLayoutBinding(
            view as ConstraintLayout,
            adViewContainer, guideDownloadBg, guideDownloadCache, guideDownloadHand, guideDownloadHintLayout,
            guideDownloadLine, headerBack, addToPlaylist, download, like,
            loopMode, more, next, playPause, playTime,
            playlist, prevs, randMode, seekBar, subtitle,
            title, totalTime, playerView
        )
        (requireActivity() as UserActivity).setNavVisible(false)
        // Registered only after binding exists, so callbacks can safely touch views. Each
        // registration here has a matching removal in onDestroyView.
        PlaybackManager.getInstance().addListener(playerStateListener)
        MusicLibraryManager.getInstance().addListener(downloadListener)
        // Sets currentTrack and draws every control before the progress and analytics steps below
        // read the player state.
        updatePlayerUi()
        val progressBar: ProgressBar = binding.progressBar
        // Multiplying by 100 before dividing keeps the integer percentage. For example, position
        // 45000 and duration 180000 give 4500000 / 180000 = 25. A zero duration makes the Long
        // division throw ArithmeticException.
        val currentPosition = PlaybackManager.getCurrentPosition() * 100L
        progressBar.setProgress((currentPosition / PlaybackManager.getDuration()).toInt())
        val position = PlaybackManager.getCurrentPosition()
        // Writes the same percentage again and also fills the elapsed and total time labels.
        updateProgress(position, PlaybackManager.getDuration())
        // The open-page event is logged only when a song is current; its parameter is the song id.
        PlaybackManager.getInstance().currentSong?.let { song ->
            val params = Bundle().apply {
                putString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), song.id
                )
            }
            AnalyticsUtils.logEventEverywhere(
                params,
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }
        // All of these route to onClick. A binding field added here has an effect only if its view
        // id has a branch there.
        this.binding.nextButton.setOnClickListener(this)
        this.binding.fastForwardButton.setOnClickListener(this)
        this.binding.moreButton.setOnClickListener(this)
        this.binding.favoriteButton.setOnClickListener(this)
        this.binding.albumCover.setOnClickListener(this)
        this.binding.downloadButton.setOnClickListener(this)
        this.binding.lyricsButton.setOnClickListener(this)
        this.binding.closeButton.setOnClickListener(this)
        this.binding.repeatButton.setOnClickListener(this)
        this.binding.shuffleButton.setOnClickListener(this)
        this.binding.previousButton.setOnClickListener(this)
        this.binding.videoOverlay.setOnClickListener(this)
        this.binding.controlBar.setOnClickListener(this)
        this.binding.playButton.setOnClickListener(this)
        this.binding.progressBar.setOnTouchListener(SeekBarTouchBlocker(this, 2))
        this.binding.progressBar.setOnSeekBarChangeListener(AdLoadListener(this, 0))
        // The registered ad listener is constructed with this fragment; nothing in onDestroyView
        // unregisters it.
        AdManager.getInstance().registerAdListener(AdUnitLoader(this, 2))
        return this.binding.rootView
    }

    /**
     * Each branch acts first and then logs an analytics event built from a one-entry Bundle. An id
     * with no branch is ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.header_back) {
            (requireActivity() as UserActivity).onBackPressed()
        } else if (view.id == R.id.player_playlist) {
            // The view is made non-clickable before the dialog opens. This branch never turns it
            // back on.
            binding.fastForwardButton.isClickable = false
            AppUtils.showVerifyPlaylistDialog(requireContext(), binding.fastForwardButton, true)
            val playlistParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(playlistParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_more) {
            // With no current track, the menu does not open and nothing is logged.
            if (currentTrack != null) {
                binding.favoriteButton.isClickable = false
                // The menu view is disabled first. The dismiss listener is handed this fragment
                // and runs when the dialog closes.
                AppUtils.showTrackMenuDialog(requireContext(), currentTrack, null, 0).setOnDismissListener(ListMode(this, 1))
            }
        } else if (view.id == R.id.player_rand_mode) {
            // The icon is chosen from the preference after the toggle, so it shows the new state.
            // A stored 0 means normal; any other value means selected.
            AnalyticsUtils.toggleRandomMode()
            val defaultMode = 0
            if (AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, defaultMode) == defaultMode) {
                binding.closeButton.setImageResource(R.mipmap.ic_random_normal)
            } else {
                binding.closeButton.setImageResource(R.mipmap.ic_random_selected)
            }
            val shuffleParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(shuffleParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_prevs) {
            // currentTrack is not reassigned here, so the logged id is the one updatePlayerUi last
            // stored.
            PlaybackManager.getInstance().playPrevious()
            currentTrack?.let { song ->
                AnalyticsUtils.logEventWithTwoParams(song.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val prevParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(prevParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_play_pause) {
            // isPlaying is read after the toggle. The play event and ad request therefore happen
            // only when this tap started playback, not when it paused.
            PlaybackManager.getInstance().togglePlayPause()
            if (PlaybackManager.getInstance().isPlaying) {
                currentTrack?.let { song ->
                    AnalyticsUtils.logEventWithTwoParams(song.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                AdManager.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdUnitLoader(this, 0))
            }
            val playPauseParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(playPauseParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_next) {
            // Unlike play/pause, an ad is requested on every tap of next, whatever the resulting
            // state.
            PlaybackManager.getInstance().playNext()
            currentTrack?.let { song ->
                AnalyticsUtils.logEventWithTwoParams(song.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val nextParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(nextParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AdManager.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdUnitLoader(this, 1))
        } else if (view.id == R.id.player_loop_mode) {
            // The mode cycles before the UI refresh, so both the icon here and the activity's play
            // bar show the new mode. Mode 1 logs the single-loop event, 2 the loop-all event and 0
            // the no-loop event. Any other value logs nothing.
            AnalyticsUtils.cycleLoopMode()
            updatePlayerUi()
            (requireActivity() as UserActivity).updatePlayBar()
            if (AnalyticsUtils.getRepeatMode() == 1) {
                val singleParams = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                AnalyticsUtils.logEventEverywhere(singleParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (AnalyticsUtils.getRepeatMode() == 2) {
                val allParams = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                AnalyticsUtils.logEventEverywhere(allParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (AnalyticsUtils.getRepeatMode() == 0) {
                val noneParams = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                AnalyticsUtils.logEventEverywhere(noneParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (view.id == R.id.player_like) {
            // toggleLike does nothing without a current track, but the like event is logged either
            // way.
            toggleLike()
            val likeParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(likeParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_add_to_playlist) {
            // The dialog is passed currentTrack as is, even when it is null.
            binding.previousButton.isClickable = false
            AppUtils.showPlaylistDialog(requireContext(), currentTrack).setOnDismissListener(ListMode(this, 2))
            val addParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(addParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.player_download) {
            // The download record's sequence picks the action: -1 or no record starts a download,
            // 0 or 1 asks to cancel, 2 asks to delete the cache. Any other value only logs the
            // event. currentTrack must be set, or the !! throws.
            val entry = MusicLibraryManager.getInstance().database.downloadDao().getTask(currentTrack!!.id)
            if (entry != null) {
                when (entry.sequence) {
                    -1 -> startDownload()
                    0, 1 -> showCancelDownloadDialog()
                    2 -> showDeleteCacheDialog()
                }
            } else {
                startDownload()
            }
            val downloadParams = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsUtils.logEventEverywhere(downloadParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (view.id == R.id.guide_download_cache || view.id == R.id.guide_download_hand) {
            // When the guide was shown, its flag was committed as true. With a track set, this
            // call therefore takes the hiding branch and closes the guide before the download
            // starts.
            updateControlsVisibility()
            startDownload()
        } else if (view.id == R.id.guide_download_bg) {
            // Tapping the guide backdrop only closes the guide, by the same flag mechanism.
            updateControlsVisibility()
        }
    }

    /**
     * The teardown mirrors onCreateView: the same listener instances are removed, and the nav bar
     * hidden there is shown again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PlaybackManager.getInstance().removeListener(playerStateListener)
        MusicLibraryManager.getInstance().removeListener(downloadListener)
        // cancel() stops the animator where it is. Clearing the field makes startDownloadAnimation
        // build a new animator for the next view.
        downloadAnimator?.cancel()
        downloadAnimator = null
        (requireActivity() as UserActivity).setNavVisible(true)
    }

    /**
     * The download view is disabled while the confirm dialog is open. The confirm callback and the
     * dismiss listener are each constructed with this fragment.
     */
    fun showCancelDownloadDialog() {
        binding.shuffleButton.isClickable = false
        DownloadHelper.showConfirmDialog(
                requireContext(),
                requireContext().getString(R.string.cancel_download_hint),
                (CallbackDispatcher(this, 18)),
        ).setOnDismissListener(ListMode(this, 0))
    }

    /**
     * The download view's image and visibility follow the stored task. It is hidden when the track
     * is remote and not yet downloaded, or whenever downloads are hidden.
     */
    fun refreshDownloadState() {
        // && binds tighter than ||. A remote, undownloaded track is hidden, and so is any track
        // while areDownloadsHidden() returns true. end() jumps the spin to its final value.
        if (PlaybackManager.isRemoteSource(currentTrack) && !DownloadHelper.isDownloaded(currentTrack) || DownloadHelper.areDownloadsHidden()) {
            binding.shuffleButton.visibility = View.GONE
            downloadAnimator?.end()
            return
        } else {
            binding.shuffleButton.visibility = View.VISIBLE
        }
        // Any exception from the lookup, including the !! on a null currentTrack, is caught and
        // logged. The view then stays visible with its previous image.
        try {
            val record = MusicLibraryManager.getInstance().database.downloadDao().getTask(currentTrack!!.id)
            if (record != null) {
                Logger2.error(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + record.sequence)
                // -1 and 2 show static icons and stop the spin; 0 and 1 show the spinning loading
                // icon. Any other sequence leaves the image untouched.
                when (record.sequence) {
                    -1 -> {
                        binding.shuffleButton.visibility = View.VISIBLE
                        binding.shuffleButton.setImageResource(R.mipmap.icon_24_download_normal)
                        downloadAnimator?.end()
                    }
                    0, 1 -> {
                        binding.shuffleButton.visibility = View.VISIBLE
                        startDownloadAnimation()
                    }
                    2 -> {
                        binding.shuffleButton.visibility = View.VISIBLE
                        binding.shuffleButton.setImageResource(R.mipmap.icon_24_download_selected)
                        downloadAnimator?.end()
                    }
                }
            } else {
                // With no record, the view draws the same idle icon as sequence -1.
                binding.shuffleButton.visibility = View.VISIBLE
                binding.shuffleButton.setImageResource(R.mipmap.icon_24_download_normal)
                downloadAnimator?.end()
            }
        } catch (exception: Exception) {
            Logger2.errorWithThrowable(Logger2.defaultTag, exception)
        }
    }

    /**
     * The guide views are hidden when a track is set and any one of these holds: the guide-shown
     * flag is already true, the track is local, its artist starts with the decoded prefix, or it
     * is cached. Otherwise the guide is shown, which includes the case of no track.
     */
    fun updateControlsVisibility() {
        val song = currentTrack
        // The artist check is skipped when the field is empty, so startsWith is only tried on a
        // non-empty value.
        if (song != null && (AppPrefs.prefs().getBoolean(AppPrefs.guideShownKey, false) || song.quality == Quality.LOCAL || !HashUtils.isEmpty(song.artist) && song.artist.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || DownloadHelper.isCached(song))) {
            binding.videoOverlay.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.controlBar.visibility = View.GONE
            binding.adOverlay.visibility = View.GONE
        } else {
            binding.videoOverlay.visibility = View.VISIBLE
            binding.playButton.visibility = View.VISIBLE
            binding.adContainer.visibility = View.VISIBLE
            binding.controlBar.visibility = View.VISIBLE
            binding.adOverlay.visibility = View.VISIBLE
            AnalyticsUtils.logScreenEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // commit() writes the flag synchronously, so the very next call sees true and hides
            // the guide. The guide is thus shown at most once while the flag stays set.
            AppPrefs.prefs().edit().putBoolean(AppPrefs.guideShownKey, true).commit()
        }
        // Runs last, so hidden downloads override whatever the branches above chose, including the
        // download icon itself.
        if (DownloadHelper.areDownloadsHidden()) {
            binding.shuffleButton.visibility = View.GONE
            binding.videoOverlay.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.controlBar.visibility = View.GONE
            binding.adOverlay.visibility = View.GONE
        }
    }

    /**
     * The loading image is set on every call. The animator is built only once, animating a decoded
     * float property of the download view from 0 to 359 over 1000 ms. A repeatCount of -1 repeats
     * it without end.
     */
    fun startDownloadAnimation() {
        binding.shuffleButton.setImageResource(R.mipmap.icon_20_download_loading)
        if (downloadAnimator == null) {
            downloadAnimator = ObjectAnimator.ofFloat(binding.shuffleButton, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0.0f, 359.0f).apply {
                repeatCount = -1
                duration = 1000L
            }
            com.anythink.basead.b.SpinAnimators.makeLinear(downloadAnimator)
        }
        // start() on a running animator restarts it from its start value.
        downloadAnimator?.start()
    }

    /**
     * Mirrors showCancelDownloadDialog with the cache-delete text and its own callback and dismiss
     * listener.
     */
    fun showDeleteCacheDialog() {
        binding.shuffleButton.isClickable = false
        DownloadHelper.showConfirmDialog(
                requireContext(),
                requireContext().getString(R.string.local_cache_delete_hint),
                (CallbackAdapter(this, 16)),
        ).setOnDismissListener(ListMode(this, 3))
    }

    /**
     * Percentage and labels come from the same two values. For example, 45500 and 180000 give a
     * bar of 25 and pass 45 and 180 to formatDuration, since integer division drops remainders.
     * duration must be nonzero.
     */
    fun updateProgress(progress: Long, duration: Long) {
        binding.progressBar.progress =
            (100L * progress / duration).toInt()
        binding.elapsedText.text = AnalyticsUtils.formatDuration((progress / 1000L).toInt())
        binding.durationText.text =
            AnalyticsUtils.formatDuration((duration / 1000L).toInt())
    }

    /**
     * explicit serves as the liked flag. Unliking removes the saved song and then re-reads the
     * favourite record to redraw the icon; liking saves the song and sets the selected icon
     * directly.
     */
    fun toggleLike() {
        val song = currentTrack
        if (song != null) {
            if (song.explicit) {
                MusicLibraryManager.getInstance().removeOfflineSong(currentTrack)
                // The !! matches song here, because currentTrack was null-checked through the
                // local copy and is not reassigned in between.
                currentTrack!!.explicit = false
                refreshLikeState()
                ToastHelper.showWarning(getString(R.string.collect_cancel_hint))
            } else {
                MusicLibraryManager.getInstance().saveOfflineSong(currentTrack)
                currentTrack!!.explicit = true
                binding.repeatButton.setImageResource(R.mipmap.icon_24_like_selected)
            }
        }
    }

    /**
     * Safe to call repeatedly. It attaches the player returned by createPlayer, reloads
     * currentTrack and redraws every control from the managers and preferences.
     */
    fun updatePlayerUi() {
        binding.playerView.player = PlaybackManager.getInstance().createPlayer()
        currentTrack = PlaybackManager.getInstance().currentSong
        if (PlaybackManager.getInstance().isPlaying) {
            binding.moreButton.setImageDrawable(
                requireContext().getDrawable(
                    R.mipmap.playpage_icon_pause
                )
            )
        } else {
            binding.moreButton.setImageDrawable(
                requireContext().getDrawable(
                    R.mipmap.playpage_icon_play
                )
            )
        }
        // Same rule as the random-mode branch of onClick: the default 0 means normal, and any
        // other stored value means selected.
        if (AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, DEFAULT_INDEX) == DEFAULT_INDEX) {
            binding.closeButton.setImageResource(R.mipmap.ic_random_normal)
        } else {
            binding.closeButton.setImageResource(R.mipmap.ic_random_selected)
        }
        // Each mode value sets its own loop icon. A value other than 0, 1 or 2 leaves the previous
        // icon in place.
        val repeatMode = AnalyticsUtils.getRepeatMode()
        if (repeatMode == 1) {
            binding.albumCover.setImageResource(R.mipmap.ic_loop_one)
        }
        if (repeatMode == 2) {
            binding.albumCover.setImageResource(R.mipmap.ic_loop_all)
        }
        if (repeatMode == 0) {
            binding.albumCover.setImageResource(R.mipmap.ic_loop_normal)
        }
        // The refresh methods below apply the same hiding, but they only run when a track is set.
        // This block covers the case with no track.
        if (DownloadHelper.areDownloadsHidden()) {
            binding.shuffleButton.visibility = View.GONE
            binding.videoOverlay.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
            binding.controlBar.visibility = View.GONE
            binding.adOverlay.visibility = View.GONE
        }
        // Without a current track, the like, download, guide, artwork, text and prev/next controls
        // keep their last state.
        if (currentTrack != null) {
            refreshLikeState()
            refreshDownloadState()
            updateControlsVisibility()
            // currentSong is read again instead of currentTrack; the two match as long as nothing
            // changes it since the assignment above.
            val song = PlaybackManager.getInstance().currentSong!!
            // Local tracks load artwork through MediaUtils keyed by the numeric id, so the id must
            // parse as a Long. Other tracks load their artist field as the image source. Both
            // requests time out after 30000 ms and are delivered to separate targets.
            if (song.quality == Quality.LOCAL) {
                val request = Glide.with(requireContext().applicationContext)
                    .load(
                        MediaUtils.loadAlbumArt(requireContext(), song.id.toLong(), song.modifiedTime, false, false)
                    )
                    .timeout(30000)
                    .apply(RequestOptionsBuilder.withTransformation(ImageTransformation(10)))
                request.into(AppLog(this, 0))
            } else {
                val request = Glide.with(requireContext().applicationContext)
                    .load(song.artist).timeout(30000)
                    .apply(RequestOptionsBuilder.withTransformation(ImageTransformation(10)))
                request.into(AppLog(this, 1))
            }
            // The marquee only scrolls while the text view holds focus, so the view requests focus
            // after the ellipsize mode is set.
            binding.artistText.text = currentTrack!!.title
            binding.artistText.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.artistText.requestFocus()
            binding.titleText.text = currentTrack!!.subtitle
            // The previous and next views are enabled only when the queue has a track on that
            // side.
            if (PlaybackManager.getInstance().hasPrevious()) {
                binding.lyricsButton.isEnabled = true
            } else {
                binding.lyricsButton.isEnabled = false
            }
            if (PlaybackManager.getInstance().hasNext()) {
                binding.downloadButton.isEnabled = true
            } else {
                binding.downloadButton.isEnabled = false
            }
        }
    }

    /**
     * The favourite table decides the liked flag every time, overwriting whatever explicit held
     * before. A null currentTrack skips the whole update.
     */
    fun refreshLikeState() {
        currentTrack?.let { content ->
            if (MusicLibraryManager.getInstance().database.favoriteDao().getFavorite(content.id) != null) {
                content.explicit = true
            } else {
                content.explicit = false
            }
            if (content.explicit) {
                binding.repeatButton.setImageResource(R.mipmap.icon_24_like_selected)
            } else {
                binding.repeatButton.setImageResource(R.mipmap.icon_24_like_normal)
            }
        }
    }

    /**
     * Does nothing without a track. The return inside the inline let leaves startDownload itself,
     * so an offline device skips the download, logging, refresh and ad request.
     */
    fun startDownload() {
        currentTrack?.let { content ->
            if (!AppUtils.isNetworkAvailable(Xixi1App.appContext())) {
                ToastHelper.showResource(R.string.network_invalable)
                // Re-enables the download view, which the confirm dialogs disable before their
                // actions.
                binding.shuffleButton.isClickable = true
                return
            }
            DownloadHelper.startDownload(requireContext(), currentTrack)
            AnalyticsUtils.logStringEvent(content.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Redraws right away, so a task the download helper has already stored with sequence 0
            // or 1 starts the spinning icon.
            refreshDownloadState()
            AdManager.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdUnitLoader(this, 3))
        }
    }
}
