/*
 * Holds one video row and starts its download with a spinning icon. init wires the root with index
 * 26 and the callback, downloadIcon through ClickHandler with index 13, and actionButton with
 * index 27 and the context. The static onItemClick stops after a toast when offline. Otherwise it
 * starts the download, calls startLoading, logs the item key with a fixed StringDecoder value and
 * shows an ad bound to this holder. Unlike the other holders taking a path, it takes none, so the
 * analytics value never varies per holder.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.content.Context
import androidx.appcompat.widget.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewBinder
import app.ads3.AdManager
import app.core.ToastHelper
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.ui.binding.AudioCellBinding
import app.callback.AdCloseCallback
import app.click.ClickHandler
import app.text.StringDecoder
import com.uband.mp3.and.R

/**
 * listener is captured only by the root click listener and not stored as a field.
 */
class VideoItemHolder(@JvmField val binding: AudioCellBinding, listener: AdCloseCallback, @JvmField val context: Context) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be bound before an online onItemClick; offline clicks never read it.
     */
    lateinit var item: Content

    @JvmField var loadingAnimator: ObjectAnimator? = null

    init {
        binding.root.setOnClickListener(RowClickListener(26, this, listener))
        binding.downloadIcon.setOnClickListener(ClickHandler(this, 13))
        binding.actionButton.setOnClickListener(RowClickListener(27, this, context))
    }

    companion object {
        /**
         * The network guard comes first, so failure leaves the icon, download state, analytics and
         * ads untouched.
         */
        @JvmStatic
        fun onItemClick(holder: VideoItemHolder) {
            val context = holder.context
            if (!context.isNetworkAvailable()) {
                ToastHelper.showResource(R.string.network_invalable)
                return
            }

            app.download.DownloadHelper.startDownload(context, holder.item)
            holder.startLoading()

            AnalyticsUtils.logStringEvent(holder.item.key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AdManager.getInstance().showAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 15))
        }
    }

    /**
     * AudioCellBinding exposes downloadIcon with a usable type, so no cast is needed; each call
     * resets its image.
     */
    fun startLoading() {
        binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_loading)
        // The animator is created once and reused, so repeated clicks restart one instance rather
        // than stacking new ones.
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(binding.downloadIcon, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 359f).apply {
                repeatCount = -1
                // With repeatCount -1 the cycle never ends by itself; code holding the public
                // loadingAnimator field must cancel it.
                duration = 1_000
            }
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator)
        }
        loadingAnimator?.start()
    }
}
