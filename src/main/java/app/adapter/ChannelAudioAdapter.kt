/*
 * Adapts a channel's content items into RecyclerView rows, builds one of three holder kinds
 * according to listConfig.kind, and loads the next page when the last row is bound.
 * onCreateViewHolder picks the holder from the kind's ordinal. onBindViewHolder sets each row's
 * margins from its position, then fills cover, title, subtitle, download state and playing marker
 * from the Content item. When the last row is bound and hasMore is set, loadItems(false) runs, but
 * only if query is non-empty and no load is in progress. loadItems sets the shared loading flag,
 * can start a spinner on loadingView, and starts a ChannelTask built from the current query and
 * listConfig.
 */
package app.adapter

import io.reactivex.rxjava3.functions.Consumer as TaskAction
import app.ui.binding.ChannelSubAlbumCellBinding
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.download.DownloadViewHolder
import app.views.AudioCellViews
import channel.ChannelTask
import app.text.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.AppHelpers
import com.uband.mp3.and.R
import app.store.SingleResultConsumer
import app.rx.PeekSource as ChainedTask
import app.rx.FinallyTask as ExecutableTask
import app.rx.ScheduledTask
import app.rx.CallableTask as TaskBuilder
import app.adapter2.ImageItemHolder
import app.adapter2.MusicItemHolder
import app.adapter2.RingtoneItemHolder
import app.image.RequestOptionsBuilder
import app.download.DownloadHelper
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import app.offline.MusicLibraryManager
import mainthread.MainThread
import app.model.Content
import app.model.ItemType
import app.model.Movie
import app.callback.CallbackDispatcher
import pipeline.PipelineDefaults
import app.musicmenu.PlaybackManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import app.loader.PageLoader as TaskContainer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.RoundedCornersTransform
import app.core.HashUtils
import app.core.Logger2
import util.ViewFinder
import workers.BackgroundWorkers

class ChannelAudioAdapter(context: Context, @JvmField val listConfig: Movie, @JvmField val channelId: String) :
        BaseListAdapter(context) {
    /**
     * Search term sent with each channel request. While it is empty, binding the last row never
     * requests another page.
     */
    var query = ""
    /**
     * Set to true as soon as loadItems starts. onBindViewHolder checks it so that a second bind of
     * the last row does not start a duplicate request. Nothing in this class sets it back to
     * false.
     */
    var loading = false
    /**
     * Optional spinner view. It is only touched when loadItems is called with flag = true, and a
     * null value skips the spinner.
     */
    var loadingView: LottieAnimationView? = null
    /**
     * Created lazily on the first spinning load and reused by later ones, so repeated loads
     * restart one animator instead of building new ones.
     */
    var loadingAnimator: ObjectAnimator? = null

    override fun getItemViewType(i: Int): Int {
        return super.getItemViewType(i)
    }

    /**
     * Runs for every visible row, so each branch sets every view state it touches. Holders are
     * recycled and would otherwise keep the previous item's icon, text or visibility.
     */
    override fun onBindViewHolder(bindableHolder: RecyclerView.ViewHolder, i: Int) {
        val layoutParams: ViewGroup.MarginLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The first branch covers every row except the last, and also the only row of a list with
        // at most one item. For example, with three items and an itemCount of 3, rows 0 and 1 get
        // the normal margins and row 2 gets an 88 dp bottom margin. A single-item list gets no 88
        // dp margin.
        if (items.size <= 1 || i != itemCount - 1) {
            if (listConfig.kind == ItemType.CARD) {
                layoutParams.setMargins(
                    AppHelpers.dpToPx(10f),
                    AppHelpers.dpToPx(10f),
                    AppHelpers.dpToPx(10f),
                    AppHelpers.dpToPx(6f)
                )
            } else if (i == 0) {
                // The first row of a non-card list has no top margin, so it sits flush with
                // whatever is above the list.
                layoutParams.setMargins(
                    AppHelpers.dpToPx(16f),
                    0,
                    AppHelpers.dpToPx(16f),
                    AppHelpers.dpToPx(10f)
                )
            } else {
                layoutParams.setMargins(
                    AppHelpers.dpToPx(16f),
                    AppHelpers.dpToPx(10f),
                    AppHelpers.dpToPx(16f),
                    AppHelpers.dpToPx(10f)
                )
            }
        } else if (listConfig.kind == ItemType.CARD) {
            // The last row of a card list keeps the 10 dp card spacing on three sides and takes 88
            // dp at the bottom, leaving room below the final card.
            layoutParams.setMargins(
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(88f)
            )
        } else {
            layoutParams.setMargins(
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(88f)
            )
        }
        // A new LayoutParams object is assigned on every bind, so margins from an earlier position
        // never carry over to a recycled view.
        bindableHolder.itemView.layoutParams = layoutParams
        // The three holder checks are independent ifs, not else branches. Each holder type matches
        // at most one of them, because onCreateViewHolder builds exactly one kind per view.
        if (bindableHolder is RingtoneItemHolder) {
            val ringtoneItemHolder = bindableHolder as RingtoneItemHolder
            val mp4Video = getItem(i) as Content
            val binding = ringtoneItemHolder.binding
            ringtoneItemHolder.item = mp4Video
            try {
                com.bumptech.glide.Glide.with(ringtoneItemHolder.context)
                    .load(mp4Video.artist)
                    .timeout(30000)
                    .apply(RequestOptionsBuilder().transform(CenterCrop(), RoundedCornersTransform(AppHelpers.dpToPx(2.0f))))
                    .placeholder(R.mipmap.ic_music_cover_48)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(binding.coverImage as ImageView)
            } catch (e: Exception) {
                // Cover loading errors are ignored.
            }
            (binding.titleView as AppCompatTextView).text = mp4Video.title
            // Looks up this item's download record by id on the binding thread. A null result
            // means the item has never been queued and is shown as not downloaded.
            val downloadTask = MusicLibraryManager.getInstance().database.downloadDao().getDownloadTask(
                mp4Video.id
            )
            if (downloadTask != null) {
                // A sequence of -1 shows the normal icon and 2 shows the selected icon, and both
                // stop any running spinner first. Values 0 and 1 start the holder's loading
                // animation. Any other value leaves the icon as the recycled view last had it.
                when (downloadTask.sequence) {
                    -1 -> {
                        if (ringtoneItemHolder.loadingAnimator != null) {
                            ringtoneItemHolder.loadingAnimator!!.end()
                        }
                        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }
                    0, 1 -> ringtoneItemHolder.startLoading()
                    2 -> {
                        if (ringtoneItemHolder.loadingAnimator != null) {
                            ringtoneItemHolder.loadingAnimator!!.end()
                        }
                        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                    }
                }
            } else {
                if (ringtoneItemHolder.loadingAnimator != null) {
                    ringtoneItemHolder.loadingAnimator!!.end()
                }
                (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
            }
            // When downloads are hidden, the ringtone row hides both the download icon and the
            // right-hand button.
            if (DownloadHelper.areDownloadsHidden()) {
                binding.downloadIcon.visibility = View.GONE
                binding.rightButton.visibility = View.GONE
            }
            // The playing marker shows only when a current song exists and its id equals this
            // row's item id. A null current song hides it on every row.
            if (PlaybackManager.getInstance().currentSong == null || PlaybackManager.getInstance().currentSong!!.id != ringtoneItemHolder.item.id) {
                binding.playingIcon.visibility = View.GONE
            } else {
                binding.playingIcon.visibility = View.VISIBLE
            }
            // An empty subtitle sets the text to null instead of leaving it unchanged, which
            // clears text left over from a recycled row.
            if (!HashUtils.isEmpty(mp4Video.subtitle)) {
                (binding.subtitleView as AppCompatTextView).text = mp4Video.subtitle
            } else {
                (binding.subtitleView as AppCompatTextView).text = null
            }
        }
        // Music rows follow the same download and playing logic as ringtone rows. They also add a
        // description line that is shown only when the item has a description.
        if (bindableHolder is MusicItemHolder) {
            val musicItemHolder = bindableHolder as MusicItemHolder
            val audio = getItem(i) as Content
            val binding = musicItemHolder.binding
            musicItemHolder.item = audio
            try {
                com.bumptech.glide.Glide.with(musicItemHolder.context)
                    .load(audio.artist)
                    .timeout(30000)
                    .apply(RequestOptionsBuilder().transform(CenterCrop(), RoundedCornersTransform(AppHelpers.dpToPx(2.0f))))
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(binding.cover as ImageView)
            } catch (e: Exception) {
                // Cover loading errors are ignored.
            }
            (binding.title as AppCompatTextView).text = audio.title
            val downloadTask2 = MusicLibraryManager.getInstance().database.downloadDao().getDownloadTask(
                audio.id
            )
            if (downloadTask2 != null) {
                when (downloadTask2.sequence) {
                    -1 -> {
                        if (musicItemHolder.loadingAnimator != null) {
                            musicItemHolder.loadingAnimator!!.end()
                        }
                        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }
                    0, 1 -> musicItemHolder.startLoading()
                    2 -> {
                        if (musicItemHolder.loadingAnimator != null) {
                            musicItemHolder.loadingAnimator!!.end()
                        }
                        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                    }
                }
            } else {
                if (musicItemHolder.loadingAnimator != null) {
                    musicItemHolder.loadingAnimator!!.end()
                }
                (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
            }
            // Unlike ringtone rows, a music row hides only its download icon here.
            if (DownloadHelper.areDownloadsHidden()) {
                binding.downloadIcon.visibility = View.GONE
            }
            if (PlaybackManager.getInstance().currentSong == null || PlaybackManager.getInstance().currentSong!!.id != musicItemHolder.item.id) {
                binding.playingIcon.visibility = View.GONE
            } else {
                binding.playingIcon.visibility = View.VISIBLE
            }
            if (!HashUtils.isEmpty(audio.subtitle)) {
                (binding.subtitle as AppCompatTextView).text = audio.subtitle
            } else {
                (binding.subtitle as AppCompatTextView).text = null
            }
            // Whenever the text is set, visibility is also set to VISIBLE. A row that was hidden
            // for an earlier item would otherwise stay hidden.
            if (!HashUtils.isEmpty(audio.description)) {
                (binding.description as AppCompatTextView).text = audio.description
                binding.description.visibility = View.VISIBLE
            } else {
                binding.description.visibility = View.GONE
            }
        }
        if (bindableHolder is ImageItemHolder) {
            // Album rows delegate all binding to their holder.
            bindableHolder.bindItem(getItem(i) as Content)
        }
        // Paging starts only when the bound row is the last position and the adapter reports more
        // data. Every other row returns here.
        if (i < itemCount - 1 || !hasMore) {
            return
        }
        Logger2.debug(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Locks on the adapter so that the query and loading checks and the call that sets loading
        // happen as one step.
        synchronized(this) {
            if (!HashUtils.isEmpty(query)) {
                if (!loading) {
                    loadItems(false)
                }
            }
        }
    }

    /**
     * The view type argument is not used; the layout depends only on listConfig.kind, so every row
     * in one adapter has the same holder kind.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (listConfig.kind.ordinal) {
            // Ordinal 3 inflates channel_sub_video_cell and wraps it in a MusicItemHolder with a
            // cell-views object.
            3 -> {
                // Binds the video cell by hand; a missing child view aborts with its resource name.
                val view = LayoutInflater.from(context).inflate(R.layout.channel_sub_video_cell, viewGroup, false)
                // missingId is updated to each view's id just before that view is looked up. When
                // any lookup returns null, the nested ifs fall through and missingId still names
                // the first view that was not found.
                var missingId = R.id.audio_download
                val audioDownload = ViewFinder.findViewByIdDeep(R.id.audio_download, view) as AppCompatImageView?
                if (audioDownload != null) {
                    missingId = R.id.audio_duration
                    val audioDuration = ViewFinder.findViewByIdDeep(R.id.audio_duration, view) as AppCompatTextView?
                    if (audioDuration != null) {
                        missingId = R.id.audio_icon
                        val audioIcon = ViewFinder.findViewByIdDeep(R.id.audio_icon, view) as ImageView?
                        if (audioIcon != null) {
                            missingId = R.id.audio_more
                            val audioMore = ViewFinder.findViewByIdDeep(R.id.audio_more, view) as AppCompatImageView?
                            if (audioMore != null) {
                                missingId = R.id.audios_description
                                val audiosDescription =
                                    ViewFinder.findViewByIdDeep(R.id.audios_description, view) as AppCompatTextView?
                                if (audiosDescription != null) {
                                    missingId = R.id.iv_playing
                                    val playing = ViewFinder.findViewByIdDeep(R.id.iv_playing, view) as AppCompatImageView?
                                    if (playing != null) {
                                        missingId = R.id.music_title
                                        val musicTitle =
                                            ViewFinder.findViewByIdDeep(R.id.music_title, view) as AppCompatTextView?
                                        if (musicTitle != null) {
                                            missingId = R.id.title_layout
                                            val titleLayout =
                                                ViewFinder.findViewByIdDeep(R.id.title_layout, view) as LinearLayoutCompat?
                                            if (titleLayout != null) {
                                                // The root must be a ConstraintLayout. It is passed
                                                // twice to AudioCellViews, together with the
                                                // constant 3.
                                                val layout = view as ConstraintLayout
                                                val cellViews = AudioCellViews(
                                                    layout, audioDownload, audioDuration, audioIcon, audioMore,
                                                    audiosDescription, playing, musicTitle, titleLayout, layout, 3
                                                )
                                                return MusicItemHolder(cellViews, listener, context, channelId)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the missing id into its resource name so that the thrown exception
                // identifies which child view the layout lacked.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            // Ordinal 9 uses the album cell binding and an ImageItemHolder, which takes no channel
            // id.
            9 -> {
                val inflate2 = ChannelSubAlbumCellBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), viewGroup
                )
                ImageItemHolder(inflate2, listener, context)
            }
            else -> {
                val inflate = DownloadViewHolder.inflate(LayoutInflater.from(context), viewGroup)
                RingtoneItemHolder(inflate, listener, context, channelId)
            }
        }
    }

    /**
     * flag = true also shows and starts the spinner. onBindViewHolder's automatic paging passes
     * false, so page loads triggered by scrolling show no spinner.
     */
    fun loadItems(flag: Boolean) {
        loading = true
        if (flag && loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
            loadingView!!.setImageResource(R.mipmap.ic_loading)
            if (loadingAnimator == null) {
                // Animates a property of loadingView from 0 to 359 over 1000 ms. A repeat count of
                // -1 makes it repeat until the animator is ended.
                loadingAnimator = ObjectAnimator.ofFloat(
                    loadingView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    *floatArrayOf(0f, 359f)
                )
                loadingAnimator!!.repeatCount = -1
                loadingAnimator!!.duration = 1000L
                com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator!!)
            }
            loadingAnimator!!.start()
        }
        // Runs the channel request in the background and delivers the result on the main thread.
        val taskContainer = TaskContainer(0)
        val defaults = PipelineDefaults.DEFAULT
        // Captures query and listConfig when the call is made, so a later change to query does not
        // alter a request that is already running.
        val currentQuery = query
        val callback = com.facebook.ads.ConfigHolder(this, 29)
        val config = listConfig
        val channelTask = ChannelTask(currentQuery, config)
        // Steps are chained from the inside out: the ChannelTask runs on
        // BackgroundWorkers.DEFAULT, and that chain is then scheduled onto the main scheduler.
        val backgroundTask: ScheduledTask = TaskBuilder(channelTask).runOn(BackgroundWorkers.DEFAULT)
        val mainScheduler: Scheduler = MainThread.scheduler()
        val mainThreadTask = ScheduledTask(backgroundTask, mainScheduler, 0)
        val resultConsumer = SingleResultConsumer(callback, 29)
        val emptyAction: TaskAction<Any> = Functions.emptyConsumer()
        // The result consumer and the dispatcher are attached in separate steps, and both wrap the
        // same callback object that holds this adapter. The empty consumer fills the slot each
        // step does not use.
        val resultStep = ChainedTask(mainThreadTask, emptyAction, resultConsumer)
        val dispatcher = CallbackDispatcher(callback, 0)
        val dispatchStep = ChainedTask(resultStep, dispatcher, emptyAction)
        val errorHandler = com.applovin.impl.sdk.ad.FinishLogAction(9)
        // The final step adds an error handler, and subscribing starts the whole chain. The
        // subscription is stored in a container that is local to this call.
        taskContainer.add(ExecutableTask(dispatchStep, errorHandler).subscribe())
    }

    /**
     * Runs the base class's change handling first. The items check that follows only reads the
     * list size and has no effect on the adapter.
     */
    override fun onItemsChanged() {
        super.onItemsChanged()
        if (items != null) {
            items.size
        }
    }
}
