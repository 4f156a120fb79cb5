/*
 * Drives one music row whose download icon starts a download with a spinning indicator. init
 * registers three listeners: the root gets index 8 and the callback, the download icon gets
 * ClickHandler with index 8, and the action button gets index 9 and the context. onItemClick is
 * static and guards on network availability. When online it starts the download, then
 * startLoading, then logs the item key against filePath, then shows an ad bound to this holder.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewBinder
import app.ads3.AdManager
import app.core.ToastHelper
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.callback.AdCloseCallback
import app.views.AudioCellViews
import app.click.ClickHandler
import app.text.StringDecoder
import com.uband.mp3.and.R

/**
 * listener is a constructor parameter only; it is passed to the root listener and not stored.
 */
class MusicItemHolder(@JvmField val binding: AudioCellViews, listener: AdCloseCallback, @JvmField val context: Context, @JvmField val filePath: String) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be set before an online onItemClick, which reads its key twice.
     */
    lateinit var item: Content

    @JvmField var loadingAnimator: ObjectAnimator? = null

    init {
        binding.root.setOnClickListener(RowClickListener(8, this, listener))
        (binding.downloadIcon as AppCompatImageView).setOnClickListener(ClickHandler(this, 8))
        (binding.actionButton as AppCompatImageView).setOnClickListener(RowClickListener(9, this, context))
    }

    companion object {
        /**
         * Returns right after the toast when offline, so none of the download, animation,
         * analytics or ad steps run.
         */
        @JvmStatic
        fun onItemClick(holder: MusicItemHolder) {
            val context = holder.context
            if (!context.isNetworkAvailable()) {
                ToastHelper.showResource(R.string.network_invalable)
                return
            }

            app.download.DownloadHelper.startDownload(context, holder.item)
            holder.startLoading()

            // filePath is logged as given; an empty path is passed unchanged.
            AnalyticsUtils.logStringEvent(holder.item.key, holder.filePath)
            AdManager.getInstance().showAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 10))
        }
    }

    /**
     * The first call builds the animator; later calls only reset the image and restart the same
     * instance.
     */
    fun startLoading() {
        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_loading)
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(binding.downloadIcon as AppCompatImageView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 359f).apply {
                // With repeatCount -1 (infinite), a 1000 ms cycle runs until someone cancels it.
                repeatCount = -1
                duration = 1_000
            }
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator)
        }
        loadingAnimator?.start()
    }
}
