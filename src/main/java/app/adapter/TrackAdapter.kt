/*
 * Binds Content items into list rows. Each row is a StatusItemHolder built on an inflated
 * DownloadViewHolder binding, and binding fills it with cover art, title, subtitle and like,
 * download, progress and playing indicators. Binding reads the settings field whenever the list is
 * non-empty, so settings must be assigned before then or the lateinit access throws. Each bind
 * also looks up the like and download records by item id and asks PlaybackManager for the current
 * song, so a row shows those stores as they were at bind time.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.StatusItemHolder
import app.base.BaseListAdapter
import app.download.DownloadViewHolder
import app.core.HashUtils
import app.core.MediaUtils
import app.media.util.formatFileSize
import app.model.Content
import app.model.Quality
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.Glide
import com.uband.mp3.and.R
import data.records.ParcelData
import app.download.DownloadHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * playlistId is handed to every holder this adapter creates.
 */
class TrackAdapter(ctx: Context, @JvmField val playlistId: String) : BaseListAdapter(ctx) {

    /**
     * Its width field picks the display mode: 0, 1 and 5 show the like icon, 0 and 1 allow the
     * progress icon, and 0 puts the file size before the subtitle.
     */
    lateinit var settings: ParcelData
    @JvmField var tightLastItem: Boolean = false

    /**
     * The viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DownloadViewHolder.inflate(LayoutInflater.from(context), parent)
        return StatusItemHolder(binding, listener, context, playlistId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as StatusItemHolder
        // Fresh params on each bind replace whatever margins a recycled row carried.
        val marginParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The cast holds because RecyclerView.LayoutParams extends MarginLayoutParams.
        val lp = marginParams as ViewGroup.MarginLayoutParams

        // The last row of a list with several items gets no bottom margin unless tightLastItem is set
        if (!tightLastItem && items.size > 1 && position == itemCount - 1) {
            // For example, the third of three items gets margins of 16, 12, 16 and 0 dp, while the
            // second gets 12 dp at the bottom.
            lp.setMargins(
                AppHelpers.dpToPx(16.0f),
                AppHelpers.dpToPx(12.0f),
                AppHelpers.dpToPx(16.0f),
                AppHelpers.dpToPx(0.0f)
            )
            h.itemView.layoutParams = marginParams
        } else {
            lp.setMargins(
                AppHelpers.dpToPx(16.0f),
                AppHelpers.dpToPx(12.0f),
                AppHelpers.dpToPx(16.0f),
                AppHelpers.dpToPx(12.0f)
            )
            h.itemView.layoutParams = marginParams
        }

        // getItem is reached only when items exist, which also guards the read of settings.
        if (items.isNotEmpty()) {
            val item = getItem(position) as Content
            val cfg = settings
            val binding = h.binding

            h.item = item
            // The holder keeps the item and settings so its own handlers can use them.
            h.state = cfg

            val cover = binding.coverImage
            val ctx = h.context
            // Any exception while starting the image load is swallowed, and the cover keeps its
            // current drawable.
            try {
                val quality = item.quality
                // Local tracks load art from MediaUtils using the id parsed as a Long together
                // with the album id.
                if (quality == Quality.LOCAL) {
                    AppHelpers.albumArtUri(ctx, item)
                    Glide.with(ctx)
                        .load(MediaUtils.loadAlbumArt(ctx, item.id.toLong(), item.albumId, false, false))
                        .timeout(30000)
                        .apply(
                            com.bumptech.glide.request.RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(AppHelpers.dpToPx(2.0f))
                            )
                        )
                        .placeholder(R.mipmap.ic_music_cover_48)
                        .error(R.drawable.shape_round_262626_r2)
                        .into(cover as ImageView)
                } else {
                    // Other tracks pass item.artist to Glide as the image source, with the same
                    // crop, corner radius, timeout and fallbacks.
                    Glide.with(ctx)
                        .load(item.artist)
                        .timeout(30000)
                        .apply(
                            com.bumptech.glide.request.RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(AppHelpers.dpToPx(2.0f))
                            )
                        )
                        .placeholder(R.mipmap.ic_music_cover_48)
                        .error(R.drawable.shape_round_262626_r2)
                        .into(cover as ImageView)
                }
            } catch (e: Exception) { }

            val displayMode = cfg.width
            val downloadIcon = binding.downloadIcon as AppCompatImageView
            val likeIcon = binding.likeIcon as AppCompatImageView
            val progressIcon = binding.progressIcon as AppCompatImageView
            val playingIcon = binding.playingIcon as AppCompatImageView
            val titleView = binding.titleView as AppCompatTextView
            val subtitleView = binding.subtitleView as AppCompatTextView

            // The let ignores the manager and checks only whether the item is a remote source; any
            // of these cases shows the like icon instead of the download icon.
            if (displayMode == 0 || displayMode == 1 || displayMode == 5 ||
                PlaybackManager.getInstance().let { _ -> PlaybackManager.isRemoteSource(item) }) {
                likeIcon.visibility = View.VISIBLE
                downloadIcon.visibility = View.GONE

                val db = MusicLibraryManager.getInstance().database
                val existing = db.likeDao().findById(item.id)
                // explicit is overwritten on each bind with whether a like record exists for this
                // id.
                item.explicit = existing != null
                if (item.explicit) {
                    likeIcon.setImageResource(R.mipmap.icon_20_like_selected)
                } else {
                    likeIcon.setImageResource(R.mipmap.icon_20_like_normal)
                }
            } else {
                downloadIcon.visibility = View.VISIBLE
                likeIcon.visibility = View.GONE
            }

            titleView.text = item.title

            val record = MusicLibraryManager.getInstance().database.downloadDao().findTask(item.id)
            if (record != null) {
                // Sequences 0 and 1 start the loading animation, 2 ends it and marks the track
                // downloaded, and -1 resets it; any other value leaves these views as they were.
                when (record.sequence) {
                    0, 1 -> {
                        h.startLoading()
                        progressIcon.visibility = View.GONE
                    }
                    2 -> {
                        h.loadingAnimator?.end()
                        downloadIcon.setImageResource(R.mipmap.icon_20_download_selected)
                        if (cfg.width == 1 || cfg.width == 0) {
                            progressIcon.visibility = View.VISIBLE
                        } else {
                            progressIcon.visibility = View.GONE
                        }
                    }
                    -1 -> {
                        h.loadingAnimator?.end()
                        progressIcon.visibility = View.GONE
                        downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                    }
                }
            } else {
                h.loadingAnimator?.end()
                progressIcon.visibility = View.GONE
                downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
            }

            // This check runs after the branches above so that hidden downloads override the
            // visibility they set.
            if (DownloadHelper.areDownloadsHidden()) {
                downloadIcon.visibility = View.GONE
                progressIcon.visibility = View.GONE
            }

            val playbackManager = PlaybackManager.getInstance()
            val currentPlaying = playbackManager.currentSong
            // The playing marker compares ids, so another object with the same id still counts as
            // playing.
            if (currentPlaying != null && h.item.id.equals(currentPlaying.id)) {
                playingIcon.visibility = View.VISIBLE
            } else {
                playingIcon.visibility = View.GONE
            }

            val subtitle = item.subtitle
            // When the subtitle is empty, subtitleView is not assigned here; in mode 0 the text is
            // the formatted size, a space, then the subtitle.
            if (!HashUtils.isEmpty(subtitle)) {
                if (cfg.width == 0) {
                    var sizeText = formatFileSize(item.sizeBytes) + " " + subtitle
                    subtitleView.text = sizeText
                } else {
                    subtitleView.text = subtitle
                }
            }
        }
    }
}
