/*
 * Lists rows in one of two layouts, fixed when the adapter is constructed. Layout 0, chosen by the
 * keyword constructor, shows numbered audio rows with a download state, a now-playing swap and an
 * optional subtitle. Layout 1 shows plain text suggestions, and when a keyword is set it wraps the
 * first keyword-length characters in markup rendered through Html. View creation looks up every
 * child view by id and throws with the resource name of the first one missing. Binding casts each
 * item to Content in layout 0 and to String in layout 1.
 */
package app.adapter

import databinding.AlbumSubAudioBinding
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.uband.mp3.and.R
import app.core.HashUtils
import app.adapter2.AudioItemHolder
import app.adapter2.ChildHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import app.model.Content
import app.offline.MusicLibraryManager
import app.musicmenu.PlaybackManager
import app.shared.Holder
import app.text.StringDecoder
import util.ViewFinder

class SearchResultAdapter3 : BaseListAdapter {

    /**
     * 0 means audio rows and 1 means suggestion rows. It is a val, so one adapter never mixes the
     * two.
     */
    @JvmField val layoutMode: Int
    /**
     * In layout 0 it is passed to every AudioItemHolder, with null becoming an empty string. In
     * layout 1 it drives the highlighting, and because it is a var it can be changed after
     * construction.
     */
    @JvmField var keyword: String? = null

    constructor(context: Context, keyword: String) : super(context) {
        layoutMode = 0
        this.keyword = keyword
    }

    constructor(context: Context) : super(context) {
        layoutMode = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored, so every row of an adapter uses the layout that
        // layoutMode selects.
        when (layoutMode) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.album_sub_audio_cell, parent, false)
                // Id of the first child view that could not be found
                var missingId = R.id.audio_download
                // Each lookup sets missingId before the next one runs, so at the throw it names
                // the first view not found. For example, if audio_like is absent, the
                // audio_download and audio_icon lookups succeed and missingId is still
                // R.id.audio_like.
                val audioDownload = ViewFinder.findChildViewById(R.id.audio_download, view) as AppCompatImageView?
                if (audioDownload != null) {
                    missingId = R.id.audio_icon
                    val audioIcon = ViewFinder.findChildViewById(R.id.audio_icon, view) as AppCompatTextView?
                    if (audioIcon != null) {
                        missingId = R.id.audio_like
                        val audioLike = ViewFinder.findChildViewById(R.id.audio_like, view) as AppCompatImageView?
                        if (audioLike != null) {
                            missingId = R.id.audio_more
                            val audioMore = ViewFinder.findChildViewById(R.id.audio_more, view) as AppCompatImageView?
                            if (audioMore != null) {
                                missingId = R.id.audios_description
                                val audiosDescription = ViewFinder.findChildViewById(R.id.audios_description, view) as AppCompatTextView?
                                if (audiosDescription != null) {
                                    missingId = R.id.audios_title
                                    val audiosTitle = ViewFinder.findChildViewById(R.id.audios_title, view) as AppCompatTextView?
                                    if (audiosTitle != null) {
                                        missingId = R.id.description_layout
                                        val descriptionLayout = ViewFinder.findChildViewById(R.id.description_layout, view) as LinearLayoutCompat?
                                        if (descriptionLayout != null) {
                                            missingId = R.id.iv_downloaded
                                            val ivDownloaded = ViewFinder.findChildViewById(R.id.iv_downloaded, view) as AppCompatImageView?
                                            if (ivDownloaded != null) {
                                                missingId = R.id.iv_playing
                                                val ivPlaying = ViewFinder.findChildViewById(R.id.iv_playing, view) as AppCompatImageView?
                                                if (ivPlaying != null) {
                                                    missingId = R.id.title_layout
                                                    val titleLayout = ViewFinder.findChildViewById(R.id.title_layout, view) as LinearLayoutCompat?
                                                    if (titleLayout != null) {
                                                        val root = view as ConstraintLayout
                                                        val binding = AlbumSubAudioBinding(
                                                            root, audioDownload, audioIcon, audioLike, audioMore,
                                                            audiosDescription, audiosTitle, descriptionLayout,
                                                            ivDownloaded, ivPlaying, titleLayout, root, 2
                                                        )
                                                        // The binding is built only after all ten child
                                                        // views have been found.
                                                        return AudioItemHolder(binding, listener, context, keyword ?: "")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when some lookup returned null. The exception message is
                // the decoded prefix followed by the resource name of that id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            else -> {
                // Inflating with a null parent means the layout_ attributes on the cell's root are
                // not turned into layout parameters.
                val view = LayoutInflater.from(context).inflate(R.layout.search_suggestion_cell, null, false)
                val contentView = ViewFinder.findChildViewById(R.id.search_suggsition_content, view) as AppCompatTextView?
                if (contentView == null) {
                    val resourceName = view.resources.getResourceName(R.id.search_suggsition_content)
                    // As in layout 0, a missing content view ends creation with an exception
                    // naming that id.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                }
                return ChildHolder(
                    Holder(13, view as LinearLayout, contentView),
                    listener,
                    context
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (layoutMode) {
            0 -> {
                val holder = holder as AudioItemHolder
                val margin = ItemLayoutParams(-1, -2)
                // Rows get 16dp side margins and no vertical margin. Only the last row of a list
                // with more than one item adds an 88dp bottom margin. The !! makes the bind throw
                // if the list is null.
                if (items!!.size <= 1 || position != itemCount - 1) {
                    margin.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, com.bumptech.glide.AppHelpers.dpToPx(16f), 0)
                    holder.itemView.layoutParams = margin
                } else {
                    margin.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(88f))
                    holder.itemView.layoutParams = margin
                }
                val item = getItem(position) as Content
                holder.item = item

                // The label is one-based and taken from bindingAdapterPosition rather than the
                // position argument. Numbers below 10 get a decoded prefix: position 4 gives "5"
                // with the prefix, and position 11 gives "12" unchanged.
                var index = (holder.bindingAdapterPosition + 1).toString()
                if (holder.bindingAdapterPosition + 1 < 10) {
                    index = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
                }

                (holder.binding.audioIcon as AppCompatTextView).text = index
                (holder.binding.audiosTitle as AppCompatTextView).text = item.title

                // Session states: -1 shows the normal icon, 0 or 1 starts the loading animation, 2
                // shows the selected icon, and no session is treated like -1. Any running animator
                // is ended before a static icon is set.
                val session = MusicLibraryManager.getInstance().database.sessionDao().findByKey(item.key)
                if (session != null) {
                    val sq = session.sequence
                    when (sq) {
                        -1 -> {
                            holder.loadingAnimator?.end()
                            (holder.binding.audioDownload as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                        }
                        0, 1 -> {
                            holder.startLoading()
                        }
                        2 -> {
                            holder.loadingAnimator?.end()
                            (holder.binding.audioDownload as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                        }
                        else -> {}
                    }
                } else {
                    holder.loadingAnimator?.end()
                    (holder.binding.audioDownload as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                }

                // Hiding downloads removes both the download button and the downloaded marker from
                // the layout.
                if (app.download.DownloadHelper.areDownloadsHidden()) {
                    (holder.binding.audioDownload as AppCompatImageView).visibility = View.GONE
                    (holder.binding.ivDownloaded as AppCompatImageView).visibility = View.GONE
                }

                val currentSong = PlaybackManager.getInstance().currentSong
                // The playing row swaps its number for the playing icon. INVISIBLE rather than
                // GONE keeps the space reserved, so the title does not move.
                if (currentSong == null || !holder.item.key.equals(currentSong.key)) {
                    (holder.binding.audioIcon as AppCompatTextView).visibility = View.VISIBLE
                    (holder.binding.ivPlaying as AppCompatImageView).visibility = View.INVISIBLE
                } else {
                    (holder.binding.audioIcon as AppCompatTextView).visibility = View.INVISIBLE
                    (holder.binding.ivPlaying as AppCompatImageView).visibility = View.VISIBLE
                }

                // Both outcomes set the description layout's visibility, so a recycled row never
                // keeps a subtitle from a different item.
                if (!HashUtils.isEmpty(item.subtitle)) {
                    (holder.binding.descriptionLayout as LinearLayoutCompat).visibility = View.VISIBLE
                    (holder.binding.audiosDescription as AppCompatTextView).text = item.subtitle
                    return
                }

                (holder.binding.descriptionLayout as LinearLayoutCompat).visibility = View.GONE
                return
            }
            else -> {
                val holder = holder as ChildHolder
                // Layout 1 expects plain String items; any other type fails this cast.
                val item = getItem(position) as String
                val keyword = keyword
                val binding = holder.binding
                // A null or empty keyword shows the suggestion unchanged.
                if (HashUtils.isEmpty(keyword)) {
                    (binding.second as AppCompatTextView).text = item
                    return
                }

                // The part of the suggestion matching the typed keyword is wrapped in markup
                if (item.length >= keyword!!.length) {
                    val highlighted = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        item.substring(0, keyword.length) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        item.substring(keyword.length)
                    (binding.second as AppCompatTextView).text = Html.fromHtml(highlighted, 0)
                    return
                }

                (binding.second as AppCompatTextView).text = item
            }
        }
    }
}
