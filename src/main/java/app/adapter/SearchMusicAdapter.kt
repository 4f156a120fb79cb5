/*
 * Shows search results in a RecyclerView list with three row layouts, chosen from each Content
 * item's kind: audio rows, artist rows, and a default row for every other kind. getItemViewType
 * maps the kind to a view type, onCreateViewHolder inflates the matching layout and wraps its
 * child views in a holder, and onBindViewHolder dispatches on the holder's class to fill it. Audio
 * and default rows read the item's download task from the shared MusicLibraryManager database and
 * the current song from PlaybackManager, so what they show depends on those singletons at bind
 * time. Cover images load through Glide with rounded corners.
 */
package app.adapter

import android.content.Context
import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.AppHelpers
import com.uband.mp3.and.R
import app.adapter2.ButtonViewHolder
import app.base.BaseListAdapter
import app.adapter2.CoverDownloadHolder
import app.adapter2.VideoItemHolder
import app.cells.CellBinding
import app.core.HashUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.RequestOptionsBuilder
import app.image.RoundedCornersTransform
import util.ViewFinder
import app.model.Content
import app.model.ItemType
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import app.text.StringDecoder
import app.ui.binding.AudioCellBinding
import app.download.DownloadHelper

class SearchMusicAdapter(context: Context?) :
    BaseListAdapter(context) {
    /**
     * Builds the holder for a view type from getItemViewType: 1 yields a CoverDownloadHolder, 2 a
     * ButtonViewHolder, and any other value a VideoItemHolder. For types 1 and 2, each required
     * child is looked up in turn, and the first one not found decides which resource name goes
     * into the thrown exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holds the id reported when a lookup fails. It starts as the title id because the
        // innermost title check has no else branch of its own, so a missing title in either layout
        // is reported under this default.
        var missingId = R.id.audios_title
        val context = this.context
        if(viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.search_music_video_cell, parent, false)
            // Lookups are nested so that each one runs only after the previous child was found,
            // and each else branch records the id that failed.
            val downloadIcon = ViewFinder.findViewByIdDeep(R.id.audio_download, view) as AppCompatImageView?
            if (downloadIcon != null) {
                val icon = ViewFinder.findViewByIdDeep(R.id.audio_icon, view) as AppCompatImageView?
                if (icon != null) {
                    val more = ViewFinder.findViewByIdDeep(R.id.audio_more, view) as AppCompatImageView?
                    if (more != null) {
                        val description = ViewFinder.findViewByIdDeep(R.id.audios_description, view) as AppCompatTextView?
                        if (description != null) {
                            val title = ViewFinder.findViewByIdDeep(R.id.audios_title, view) as AppCompatTextView?
                            if (title != null) {
                                // The cast requires the root of search_music_video_cell to be a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                val layout = view as ConstraintLayout
                                val binding = CellBinding(layout, downloadIcon, icon, more, description, title, layout, 13)
                                return CoverDownloadHolder(
                                    binding,
                                    listener,
                                    context
                                )
                            }
                        } else {
                            missingId = R.id.audios_description
                        }
                    } else {
                        missingId = R.id.audio_more
                    }
                } else {
                    missingId = R.id.audio_icon
                }
            } else {
                missingId = R.id.audio_download
            }
            // A required child view is missing from the inflated layout
            val resourceName = view.resources.getResourceName(missingId)
            // The message is the string returned by StringDecoder.decode followed by the full
            // resource name of the missing child, so a crash log names the view absent from the
            // layout.
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        } else if(viewType == 2) {
            val view = LayoutInflater.from(context).inflate(R.layout.search_music_artist_cell, parent, false)
            val icon = ViewFinder.findViewByIdDeep(R.id.audio_icon, view) as AppCompatImageView?
            if (icon != null) {
                val more = ViewFinder.findViewByIdDeep(R.id.audio_more, view) as AppCompatImageView?
                if (more != null) {
                    val description = ViewFinder.findViewByIdDeep(R.id.audios_description, view) as AppCompatTextView?
                    if (description != null) {
                        val title = ViewFinder.findViewByIdDeep(R.id.audios_title, view) as AppCompatTextView?
                        if (title != null) {
                            // Set before the lookup, unlike the earlier ids, because the divider
                            // check has no else branch; a missing title reaches the throw still
                            // carrying the title id only because this line was not reached.
                            missingId = R.id.divider_line
                            val divider: View? = ViewFinder.findViewByIdDeep(R.id.divider_line, view)
                            if (divider != null) {
                                val layout = view as ConstraintLayout
                                val binding = CellBinding(layout, icon, more, description, title, divider, layout, 12)
                                return ButtonViewHolder(
                                    binding,
                                    listener,
                                    context
                                )
                            }
                        }
                    } else {
                        missingId = R.id.audios_description
                    }
                } else {
                    missingId = R.id.audio_more
                }
            } else {
                missingId = R.id.audio_icon
            }
            // A required child view is missing from the inflated layout
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        } else {
            // Every kind other than AUDIO and ARTIST lands here, including ALBUM and HEADER, which
            // onBindViewHolder later treats specially by hiding the download control.
            return VideoItemHolder(
                AudioCellBinding.inflate(LayoutInflater.from(context), parent),
                listener,
                context
            )
        }
    }

    /**
     * Checks holder classes in turn and returns after the first match, so each row is bound by
     * exactly one branch; a holder of any other class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position0: Int) {
        if(holder is ButtonViewHolder) {
            val item = getItem(position0) as Content?
            val bindingAdapter: RecyclerView.Adapter<*>? = holder.bindingAdapter
            val binding = holder.binding
            // The label is hidden only for the last entry of the adapter's items list. Example:
            // with 5 items, the holder at adapter position 4 gets GONE and positions 0 to 3 get
            // VISIBLE; with no adapter attached or a null list it stays VISIBLE.
            if(bindingAdapter == null || (holder.bindingAdapter as BaseListAdapter).items == null || holder.bindingAdapterPosition != (holder.bindingAdapter as BaseListAdapter).items!!.size - 1) {
                (binding.label as View).setVisibility(View.VISIBLE)
            } else {
                (binding.label as View).setVisibility(View.GONE)
            }
            // Any exception from building or starting the image request is caught and ignored, so
            // the text fields below are still filled.
            try {
                // The artist field is used as the image source; the request times out after 30 *
                // 1000 = 30000 ms and is cropped with a 28 dp corner radius.
                Glide.with(holder.context)
                    .load(item!!.artist)
                    .timeout(30 * 1000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(28F))
                            )
                    )
                    .placeholder(R.drawable.shape_round_262626_r28)
                    .error(R.drawable.shape_round_262626_r28)
                    .into(binding.icon as AppCompatImageView)
            } catch (ex: Exception) {
            }
            (binding.text as AppCompatTextView).text = item!!.title
            // The subtitle is written only when HashUtils.isEmpty reports it non-empty.
            if (!HashUtils.isEmpty(item.subtitle)) {
                (binding.subtext as AppCompatTextView).text = item.subtitle
            }
            return
        }
        if(holder is VideoItemHolder) {
            val item = getItem(position0) as Content?
            val binding = holder.binding
            // Storing the item on the holder lets the playing check below read holder.item.
            holder.item = item!!
            try {
                // Same loading pattern as the artist row, but with a 2 dp corner radius and a
                // mipmap cover as placeholder.
                Glide.with(holder.context)
                    .load(item!!.artist)
                    .timeout(30 * 1000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(2F))
                            )
                    )
                    .placeholder(R.mipmap.ic_music_cover_48)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(binding.icon)
            } catch (ex: Exception) {
            }
            binding.title.text = item!!.title
            val type = item.kind
            val downloadArea = binding.downloadIcon
            val downloadIcon = binding.downloadIcon
            // Albums and header rows share this layout but never offer a download, so both
            // references to the download view are hidden.
            if (type == ItemType.ALBUM || type == ItemType.HEADER) {
                downloadIcon.setVisibility(View.GONE)
                downloadArea.setVisibility(View.GONE)
            } else {
                downloadIcon.setVisibility(View.VISIBLE)
                downloadArea.setVisibility(View.VISIBLE)
                val database = MusicLibraryManager.getInstance().database
                // The download task for this item id decides the icon: sequence -1 or no task
                // shows the normal icon, 0 or 1 starts the loading animation, 2 shows the selected
                // icon, and any other value leaves the view as it was.
                val sessionRecord = database!!.downloadDao().findTask(item.id)
                if (sessionRecord != null) {
                    when (sessionRecord.sequence) {
                        -1 -> {
                            // A recycled holder may still be running the loading animation from an
                            // earlier item, so it is ended before a static icon is set.
                            val animator: Animator? = holder.loadingAnimator
                            if (animator != null) {
                                animator.end()
                            }
                            downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                        }
                        0, 1 ->
                            holder.startLoading()
                        2 -> {
                            val animator: Animator? = holder.loadingAnimator
                            if (animator != null) {
                                animator.end()
                            }
                            downloadIcon.setImageResource(R.mipmap.icon_20_download_selected)
                        }
                    }
                } else {
                    val animator: Animator? = holder.loadingAnimator
                    if (animator != null) {
                        animator.end()
                    }
                    downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                }
            }
            // Runs after the task-based state, so the global hidden setting wins over the VISIBLE
            // set above for every kind.
            if (DownloadHelper.areDownloadsHidden()) {
                downloadIcon.setVisibility(View.GONE)
            }
            // The playing indicator shows only when a current song exists and its id equals this
            // row's item id; otherwise it is hidden, which also clears it on recycled rows.
            val currentSong = PlaybackManager.getInstance().currentSong
            val playingIndicator = binding.playingIcon
            if (currentSong != null &&
                holder.item!!.id == PlaybackManager.getInstance().currentSong!!.id
            ) {
                playingIndicator.setVisibility(View.VISIBLE)
            } else {
                playingIndicator.setVisibility(View.GONE)
            }
            if (!HashUtils.isEmpty(item.subtitle)) {
                binding.description.text = item.subtitle
            }
            return
        }
        if(holder is CoverDownloadHolder) {
            val item = getItem(position0) as Content?
            val context = holder.context
            val binding = holder.binding
            // Saved on the holder so the highlight check below compares holder.song with the
            // current song.
            holder.song = item
            try {
                val url = item!!.artist
                Glide.with(context)
                    .load(url)
                    .timeout(30 * 1000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(2F))
                            )
                    )
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(binding.image as AppCompatImageView)
            } catch (ex: Exception) {
            }
            (binding.label as AppCompatTextView).text = item!!.title
            // Same state mapping as the default row: -1 or no task gives the normal icon, 0 or 1
            // starts the download animation, 2 gives the selected icon, and other values change
            // nothing.
            val task = MusicLibraryManager.getInstance().database!!.downloadDao()!!.findTask(
                item.id
            )
            if (task != null) {
                when (task.sequence) {
                    -1 -> {
                        val animator: Animator? = holder.downloadAnimator
                        if (animator != null) {
                            animator.end()
                        }
                        (binding.icon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }
                    0, 1 ->
                        holder.startDownloadAnimation()
                    2 -> {
                        val animator: Animator? = holder.downloadAnimator
                        if (animator != null) {
                            animator.end()
                        }
                        (binding.icon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                    }
                }
            } else {
                val animator: Animator? = holder.downloadAnimator
                if (animator != null) {
                    animator.end()
                }
                (binding.icon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
            }
            // Applied last so that it overrides the icon state set from the task.
            if (DownloadHelper.areDownloadsHidden()) {
                (binding.icon as AppCompatImageView).setVisibility(View.GONE)
            }
            // Instead of a separate indicator, the playing song is marked by switching the title
            // color; every other row gets the main text color back, which undoes a highlight left
            // on a recycled view.
            if (PlaybackManager.getInstance().currentSong != null &&
                holder.song!!.id == PlaybackManager.getInstance().currentSong!!.id
            ) {
                (binding.label as AppCompatTextView).setTextColor(context.getColor(R.color.c_ffd22f26))
            } else {
                (binding.label as AppCompatTextView).setTextColor(context.getColor(R.color.main_text_color))
            }
            if (!HashUtils.isEmpty(item.subtitle)) {
                (binding.text as AppCompatTextView).text = item.subtitle
            }
            return
        }
    }

    /**
     * Maps kinds to the view types onCreateViewHolder understands: AUDIO gives 1, ARTIST gives 2,
     * and every other kind gives 0. The cast is non-null, so a null item throws here.
     */
    override fun getItemViewType(position0: Int): Int {
        if((getItem(position0) as Content).kind == ItemType.AUDIO) {
            return 1
        } else if((getItem(position0) as Content).kind == ItemType.ARTIST) {
            return 2
        } else {
            return 0
        }
    }
}
