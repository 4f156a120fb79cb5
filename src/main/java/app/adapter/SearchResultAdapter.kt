/*
 * Binds search results of two kinds into a RecyclerView: artist items use the
 * youtube_search_audio_cell layout with an ArtistItemHolder, and every other kind uses
 * search_result_cell with a PlaylistDownloadHolder. getItemViewType maps each Content's kind to a
 * number, and onCreateViewHolder picks the layout and holder from that number. onBindViewHolder
 * then fills the row from three sources: the Content itself, its download record in the library
 * database, and the song PlaybackManager reports as current. While binding song-kind rows near the
 * end of the list, it starts the next search page, using keyword and sourceTag as the query and
 * loadingMore as the lock.
 */
package app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.RowBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.AppHelpers
import com.uband.mp3.and.R

import app.download.DownloadHelper

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.RoundedCornersTransform

import app.adapter2.ArtistItemHolder
import app.adapter2.PlaylistDownloadHolder

import app.musicmenu.PlaybackManager

import app.core.HashUtils
import app.core.Logger2
import app.core.DisplayMetricsHolder

import app.model.Content
import app.model.ItemType

import app.offline.MusicLibraryManager

import util.ViewFinder

import data.records.SessionRecord

import app.text.StringDecoder
import app.base.BaseListAdapter
import search.SearchRepository
import app.image.RequestOptionsBuilder
import app.loader.PageLoader
import app.ads.CallbackDispatcher
import app.views.AudioCellViews

class SearchResultAdapter(context: Context?) : BaseListAdapter(context) {
    /**
     * Sent as the query of each next-page search started from onBindViewHolder, read at the moment
     * the request is built.
     */
    var keyword: String = ""
    /**
     * Passed with keyword to SearchRepository.search; while it is empty, no next page is requested
     * however far the list is scrolled.
     */
    var sourceTag: String = ""
    @JvmField var loadingMore: Boolean =
        false // 加载锁，防止重复发起分页请求

    /** Redraws the rows after a tap (the playing one shows its mark); the rows stay: the tap reads its row after. */
    fun clearResults() = notifyDataSetChanged()

    /**
     * SONG maps to 1 and ARTIST to 2, with kinds compared by identity (===); any other kind maps
     * to 0, which onCreateViewHolder handles the same way as 1. An item that is not a Content
     * throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        if ((getItem(position) as Content).kind === ItemType.SONG) {
            return 1
        } else if ((getItem(position) as Content).kind === ItemType.ARTIST) {
            return 2
        }
        return 0
    }

    /**
     * Binding runs in three passes on the same position: the song pass if the holder is a
     * PlaylistDownloadHolder, the bottom-margin pass for every view type except 2, then the artist
     * pass if the holder is an ArtistItemHolder. layoutParams is read up front and written back
     * only in the margin pass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder is PlaylistDownloadHolder) {
            Logger2.info(
                Logger2.defaultTag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
            )
            val song: Content = getItem(position) as Content
            val item = holder.binding

            // Stored on the holder before anything else so the playing check below reads this
            // row's song through holder.song.
            holder.song = song
            // Any exception from building or starting the Glide request is swallowed, so a bad
            // image source still lets the rest of the row bind. The load uses whatever song.artist
            // holds, gives up after 30000 ms and shows the same rounded shape as placeholder and
            // error; the corner radius is 2 dp converted to pixels by AppHelpers.dpToPx.
            try {
                // 封面：居中裁剪 + 圆角
                Glide
                    .with(holder.context)
                    .load(song.artist)
                    .timeout(30000)
                    .apply(RequestOptionsBuilder().transform(CenterCrop(), RoundedCornersTransform(AppHelpers.dpToPx(2.0f))))
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(item.thumbnail as AppCompatImageView)
            } catch (ignore: Exception) {
            }
            (item.title as AppCompatTextView).text = song.title

            // Looks up the download record by the song's key; a missing record is handled like
            // sequence -1, showing the normal download icon.
            val data: SessionRecord? = MusicLibraryManager.getInstance()
                .database
                .taskDao()
                .findByKey(song.key)
            if (data != null) {
                // Sequence 0 or 1 starts the holder's download animation. Sequence 2 ends any
                // running animator and shows the selected icon, and -1 ends it and shows the
                // normal icon. Ending the animator before setting the icon keeps a recycled row
                // from carrying a previous song's animation over the new icon.
                when (data.sequence) {
                    0, 1 -> holder.startDownloadAnimation()

                    2 -> {
                        if (holder.downloadAnimator != null) {
                            holder.downloadAnimator?.end()
                        }
                        (item.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                    }

                    -1 -> {
                        if (holder.downloadAnimator != null) {
                            holder.downloadAnimator?.end()
                        }
                        (item.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }
                }
            } else {
                if (holder.downloadAnimator != null) {
                    holder.downloadAnimator?.end()
                }
                (item.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
            }

            // Applied after the icon state above, so when downloads are hidden the icon is removed
            // from layout whatever its state.
            if (DownloadHelper.areDownloadsHidden()) (item.downloadIcon as AppCompatImageView).visibility = View.GONE

            // The playing mark shows only when a current song exists and its key equals this row's
            // key; holder.song was assigned above, so the !! cannot fail here.
            val currentSong: Content? = PlaybackManager.getInstance().currentSong
            if ((currentSong != null) && (holder.song!!.key == currentSong.key)) {
                (item.playingIcon as AppCompatImageView).visibility = View.VISIBLE
            } else {
                (item.playingIcon as AppCompatImageView).visibility = View.GONE
            }
            // An empty subtitle clears the text instead of hiding the view, so a recycled row
            // never shows another song's subtitle; releaseDate and description are hidden with
            // GONE instead.
            if (!HashUtils.isEmpty(song.subtitle)) (item.subtitle as AppCompatTextView).text = song.subtitle
            else (item.subtitle as AppCompatTextView).text = null
            if (!HashUtils.isEmpty(song.releaseDate)) {
                (item.releaseDate as AppCompatTextView).text = song.releaseDate
                (item.releaseDate as AppCompatTextView).visibility = View.VISIBLE
            } else {
                (item.releaseDate as AppCompatTextView).visibility = View.GONE
            }
            if (!HashUtils.isEmpty(song.description)) {
                (item.description as AppCompatTextView).text = song.description
                (item.description as AppCompatTextView).visibility = View.VISIBLE
            } else {
                (item.description as AppCompatTextView).visibility = View.GONE
            }

            // 无限滚动：距离底部不足 10 个位置时拉取下一页
            if (position >= (getItemCount() - 10)) {
                Logger2.debug(
                    Logger2.defaultTag,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Example: with 30 items, binding any position from 20 to 29 reaches this check,
                // and with fewer than 10 items every position does. A request starts only when no
                // page is loading and sourceTag is non-empty.
                if (!loadingMore && !HashUtils.isEmpty(sourceTag)) {
                    // Set before the request is built, so a bind that happens while this page is
                    // loading cannot start a second request.
                    loadingMore = true
                    // A new PageLoader is made for each request. The search is built from the
                    // current keyword and sourceTag, with the adapter itself handed to
                    // CallbackDispatcher together with 6, and the built request is passed to load.
                    val pageLoader = PageLoader(0)
                    val query = keyword
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageLoader.load(
                        SearchRepository.search(
                            query,
                            sourceTag,
                            CallbackDispatcher(this, 6)
                        ).build()
                    )
                }
            }
        }

        // 除类型 2 外的 item：最后一个设置底部 margin，其余清零
        if (getItemViewType(position) != 2) {
            // The sum is 88 dp. The last row gets it as its bottom margin, converted to pixels
            // with rounding. At density 3.0 this gives 88 × 3 + 0.5 = 264.5, truncated to 264 px;
            // with no display metrics, a density of 1 gives 88 px.
            val margin = 22 + 44 + 22
            if (position == getItemCount() - 1) {
                val metrics: DisplayMetrics? = DisplayMetricsHolder.displayMetrics
                layoutParams.bottomMargin =
                    (margin * (metrics?.density ?: 1.0f) + 0.5f).toInt()
            } else {
                // Other rows reset the margin to 0, so a recycled view that was the last row loses
                // its extra space.
                layoutParams.bottomMargin = 0
            }
            // setLayoutParams requests a new layout, which makes the changed margin take effect.
            holder.itemView.layoutParams = layoutParams
        }

        // Artist rows (view type 2) skip the margin pass above, so their bottom margin is never
        // changed by this adapter.
        if (holder is ArtistItemHolder) {
            val content: Content = getItem(position) as Content
            // Stored on the holder; the highlight check below compares holder.item.key with the
            // current song's key.
            holder.item = content

            val item = holder.binding
            (item.જ as AppCompatTextView).text = content.title

            // Uses the same download-state mapping as song rows, but with the holder's
            // startLoading and loadingAnimator and the ဪ view as the icon.
            val data: SessionRecord? = MusicLibraryManager.getInstance()
                .database
                .taskDao()
                .findByKey(content.key)
            if (data != null) {
                when (data.sequence) {
                    0, 1 -> holder.startLoading()

                    2 -> {
                        if (holder.loadingAnimator != null) {
                            holder.loadingAnimator?.end()
                        }
                        (item.ဪ as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                    }

                    -1 -> {
                        if (holder.loadingAnimator != null) {
                            holder.loadingAnimator?.end()
                        }
                        (item.ဪ as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }
                }
            } else {
                if (holder.loadingAnimator != null) {
                    holder.loadingAnimator?.end()
                }
                (item.ဪ as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
            }

            // As for song rows, this runs after the state icon is set, so hidden downloads remove
            // the icon regardless of state.
            if (DownloadHelper.areDownloadsHidden()) (item.ဪ as AppCompatImageView).visibility = View.GONE

            val currentSong: Content? = PlaybackManager.getInstance().currentSong
            val context = holder.context
            // Instead of a playing icon, artist rows mark the match by coloring the જ title with
            // c_ffd22f26. Every other row is set back to main_text_color, which also resets
            // recycled rows.
            if ((currentSong != null) && (holder.item.key == currentSong.key)) {
                (item.જ as AppCompatTextView).setTextColor(context.getColor(R.color.c_ffd22f26))
            } else {
                (item.જ as AppCompatTextView).setTextColor(context.getColor(R.color.main_text_color))
            }

            // Builds one secondary line from subtitle, releaseDate and description, skipping empty
            // ones. The string from StringDecoder.decode is appended after subtitle and after
            // releaseDate when each is present. Example: a subtitle A, no date and a description C
            // give A, then that string, then C.
            val stringBuilder = StringBuilder()
            if (!HashUtils.isEmpty(content.subtitle)) {
                stringBuilder.append(content.subtitle)
                stringBuilder.append(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            if (!HashUtils.isEmpty(content.releaseDate)) {
                stringBuilder.append(content.releaseDate)
                stringBuilder.append(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            if (!HashUtils.isEmpty(content.description)) {
                stringBuilder.append(content.description)
            }
            (item.భ as AppCompatTextView).text = stringBuilder.toString()
        }
    }

    /**
     * Type 2 inflates youtube_search_audio_cell and wraps five looked-up children in a RowBinding
     * for an ArtistItemHolder. Any other type inflates search_result_cell and wraps eight children
     * in AudioCellViews for a PlaylistDownloadHolder. Both holders get the base adapter's listener
     * and context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val context = this.context
        // Inflating with attachToRoot false lets the RecyclerView add the view itself, while
        // parent still supplies the layout params.
        val inflater: LayoutInflater = LayoutInflater.from(context)
        if (viewType == 2) {
            val itemView = inflater.inflate(
                R.layout.youtube_search_audio_cell,
                parent,
                false
            )
            // 逐个查找子视图，缺失时抛出带资源名的异常
            val audioDownload: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.audio_download, itemView) as AppCompatImageView?
            if (audioDownload == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_download)
                    )
                )
            }
            val audioMore: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.audio_more, itemView) as AppCompatImageView?
            if (audioMore == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_more)
                    )
                )
            }
            val audiosDescription: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audios_description, itemView) as AppCompatTextView?
            if (audiosDescription == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audios_description)
                    )
                )
            }
            val audiosTitle: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audios_title, itemView) as AppCompatTextView?
            if (audiosTitle == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audios_title)
                    )
                )
            }
            val titleLayout: LinearLayoutCompat? =
                ViewFinder.findViewByIdDeep(R.id.title_layout, itemView) as LinearLayoutCompat?
            if (titleLayout == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.title_layout)
                    )
                )
            }
            // Casting the root to LinearLayoutCompat throws if the layout's root is another type.
            // RowBinding receives the root, the five children in the order they were found, and
            // 16.
            holder = ArtistItemHolder(
                RowBinding(
                    itemView as LinearLayoutCompat,
                    audioDownload,
                    audioMore,
                    audiosDescription,
                    audiosTitle,
                    titleLayout,
                    16
                ),
                listener,
                context
            )
        } else {
            Logger2.info(
                Logger2.defaultTag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Each child below is looked up by id with a deep search, and a missing one stops
            // creation with a NullPointerException rather than producing a half-built holder.
            val itemView = inflater.inflate(R.layout.search_result_cell, parent, false)
            val audioCount: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audio_count, itemView) as AppCompatTextView?
            if (audioCount == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_count)
                    )
                )
            }
            val audioDownload: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.audio_download, itemView) as AppCompatImageView?
            if (audioDownload == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_download)
                    )
                )
            }
            val audioDuration: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audio_duration, itemView) as AppCompatTextView?
            if (audioDuration == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_duration)
                    )
                )
            }
            val audioIcon: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.audio_icon, itemView) as AppCompatImageView?
            if (audioIcon == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_icon)
                    )
                )
            }
            val audioMore: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.audio_more, itemView) as AppCompatImageView?
            if (audioMore == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audio_more)
                    )
                )
            }
            val audiosDescription: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audios_description, itemView) as AppCompatTextView?
            if (audiosDescription == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audios_description)
                    )
                )
            }
            val audiosTitle: AppCompatTextView? =
                ViewFinder.findViewByIdDeep(R.id.audios_title, itemView) as AppCompatTextView?
            if (audiosTitle == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.audios_title)
                    )
                )
            }
            val playingIcon: AppCompatImageView? =
                ViewFinder.findViewByIdDeep(R.id.iv_playing, itemView) as AppCompatImageView?
            if (playingIcon == null) {
                throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(
                        itemView.getResources().getResourceName(R.id.iv_playing)
                    )
                )
            }
            // The root is passed first as a ConstraintLayout, again as itemView after the eight
            // children, and then 6; the cast throws if the layout's root is not a
            // ConstraintLayout.
            holder = PlaylistDownloadHolder(
                AudioCellViews(
                    itemView as ConstraintLayout,
                    audioCount,
                    audioDownload,
                    audioDuration,
                    audioIcon,
                    audioMore,
                    audiosDescription,
                    audiosTitle,
                    playingIcon,
                    itemView,
                    6
                ),
                listener,
                context
            )
        }
        // holder is assigned on both branches, so a holder is always returned unless one of the
        // lookups above threw.
        return holder
    }
}
