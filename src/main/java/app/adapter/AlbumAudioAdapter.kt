/*
 * Shows an album's tracks as rows with a cover image, a title, a download-state icon, a
 * now-playing marker and an optional subtitle. Each bind reads the download state from the session
 * DAO by the item's key and compares that key with the song in PlaybackManager. When the last row
 * binds and hasMore is set, the adapter starts loading the next page. It only does so if sourceId
 * is non-empty and no load is in progress, and it builds the request from the album's thumbnail
 * and author.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.callback.PipelineBuilder
import app.ui.binding.AudioCellBinding
import com.uband.mp3.and.R
import app.core.HashUtils
import app.core.Logger2
import app.ads.CallbackDispatcher
import app.adapter2.AlbumDownloadHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import app.model.Content
import app.model.MediaItem
import app.offline.MusicLibraryManager
import app.image.RequestOptionsBuilder
import app.loader.PageLoader
import app.musicmenu.PlaybackManager
import app.text.StringDecoder
import app.transform.CenterCropTransform
import app.image.RoundedCornersTransform

class AlbumAudioAdapter(context: Context) : BaseListAdapter(context) {

    /**
     * Must be set before loadMore runs, because loadMore dereferences it with !! and throws if it
     * is null.
     */
    @JvmField var album: MediaItem? = null

    /**
     * Set to true as a page request starts and checked under the adapter lock in onBindViewHolder,
     * so a second bind of the last row does not start another request.
     */
    @JvmField var loading = false

    /**
     * Paging is only triggered while this is non-empty.
     */
    @JvmField var sourceId = ""

    fun loadMore(loading: Boolean) {
        // The flag is raised before the pipeline is built, so a bind that gets the lock next sees
        // a load in progress.
        this.loading = true
        val pageLoader = PageLoader(0)
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val currentAlbum = album!!
        // The adapter itself is handed to the CallbackDispatcher, which is how the loaded page can
        // reach this adapter.
        pageLoader.load(PipelineBuilder.buildPipeline(label, currentAlbum.thumbnail, currentAlbum.author, sourceId, CallbackDispatcher(this, 5)).build())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder2 = holder as AlbumDownloadHolder
        val margin = ItemLayoutParams(-1, -2)
        // The 88dp bottom margin applies only to the last row of a list with more than one item.
        // With 3 items, position 2 gets 88dp and positions 0 and 1 get 12dp; a single item gets
        // 12dp.
        if (items.size > 1 && position == itemCount - 1) {
            margin.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(12f), com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(88f))
            holder2.itemView.setLayoutParams(margin)
        } else {
            margin.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(12f), com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(12f))
            holder2.itemView.setLayoutParams(margin)
        }
        val item = getItem(position) as Content
        val binding = holder2.binding
        holder2.song = item
        // Image-load exceptions are swallowed so that a failed cover request cannot abort the rest
        // of the bind.
        try {
            com.bumptech.glide.Glide.with(holder2.context).load(item.artist).timeout(30000)
                .apply(RequestOptionsBuilder().transform(CenterCropTransform(), RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                .placeholder(R.mipmap.ic_music_cover_48).error(R.drawable.shape_round_262626_r2)
                .into(binding.icon)
        } catch (exception: Exception) {
        }
        binding.title.setText(item.title)
        // Session state picks the icon: no session or -1 shows the normal icon, 0 or 1 animates,
        // and 2 shows the selected icon. Any other value leaves whatever the recycled view last
        // showed.
        val session = MusicLibraryManager.getInstance().database.sessionDao().findByKey(item.key)
        if (session == null) {
            val animator = holder2.downloadAnimator
            if (animator != null) {
                // A recycled holder may still be running the animation from another row, so it is
                // ended before a static icon is set.
                animator.end()
            }
            binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
        } else {
            when (session.sequence) {
                -1 -> {
                    val animator = holder2.downloadAnimator
                    if (animator != null) {
                        animator.end()
                    }
                    binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                }
                0, 1 -> holder2.startDownloadAnimation()
                2 -> {
                    val animator = holder2.downloadAnimator
                    if (animator != null) {
                        animator.end()
                    }
                    binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_selected)
                }
            }
        }
        if (app.download.DownloadHelper.areDownloadsHidden()) {
            binding.downloadIcon.setVisibility(View.GONE)
        }
        val currentSong = PlaybackManager.getInstance().currentSong
        // A row is marked as playing only when its key equals the current song's key.
        if (currentSong == null || !holder2.song!!.key.equals(currentSong.key)) {
            binding.playingIcon.setVisibility(View.GONE)
        } else {
            binding.playingIcon.setVisibility(View.VISIBLE)
        }
        if (!HashUtils.isEmpty(item.subtitle)) {
            binding.description.setText(item.subtitle)
        }
        // Request the next page once the last row is bound
        if (position >= itemCount - 1 && hasMore) {
            Logger2.debug(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Locking the adapter makes the sourceId and loading check plus the call to loadMore
            // one step for threads that bind concurrently.
            synchronized(this) {
                if (!HashUtils.isEmpty(sourceId) && !loading) {
                    loadMore(false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cell is inflated against the parent so the RecyclerView's layout parameters apply.
        val binding = AudioCellBinding.inflate(LayoutInflater.from(context), parent)
        return AlbumDownloadHolder(binding, listener, context)
    }

    override fun onItemsChanged() {
        super.onItemsChanged()
        val list = items
        if (list != null) {
            list.size
        }
    }
}
