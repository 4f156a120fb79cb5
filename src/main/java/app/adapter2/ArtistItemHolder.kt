/*
 * Binds one list row for a downloadable Content item and runs its download action. The init block
 * attaches three click listeners once, each handed this holder plus an integer index, and the root
 * listener also gets the callback. The static onItemClick checks the network, starts the download,
 * starts the loading animation on ဪ, logs an analytics event keyed by the item, then asks
 * AdManager to show an ad through an AdViewBinder for this holder.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.RowBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewBinder
import app.ads3.AdManager
import app.core.ToastHelper
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.callback.AdCloseCallback
import app.click.ClickHandler
import app.text.StringDecoder
import com.uband.mp3.and.R

class ArtistItemHolder(@JvmField val binding: RowBinding, listener: AdCloseCallback, @JvmField val context: Context) : RecyclerView.ViewHolder(binding.ߝ()) {
    /**
     * Must be assigned before onItemClick gets past the network check, or reading it throws
     * UninitializedPropertyAccessException; offline clicks never read it.
     */
    lateinit var item: Content

    /**
     * Built lazily by startLoading and reused afterwards; exposed as a plain Java field, so code
     * holding the holder can reach it.
     */
    @JvmField var loadingAnimator: ObjectAnimator? = null

    init {
        // The callback is not kept as a field; only this root listener captures it.
        binding.ߝ().setOnClickListener(IndexedClickListener(4, this, listener))
        (binding.ဪ as AppCompatImageView).setOnClickListener(ClickHandler(this, 16))
        (binding.Ꮻ as AppCompatImageView).setOnClickListener(IndexedClickListener(5, this, context))
    }

    companion object {
        /**
         * Order matters: offline, a toast is shown and nothing else runs, so there is no download,
         * animation, log or ad; online, the download starts before the icon changes, and the event
         * and ad follow.
         */
        @JvmStatic
        fun onItemClick(holder: ArtistItemHolder) {
            val context = holder.context
            if (!context.isNetworkAvailable()) {
                ToastHelper.showResource(R.string.network_invalable)
                return
            }

            app.download.DownloadHelper.startDownload(context, holder.item)
            holder.startLoading()

            AnalyticsUtils.logStringEvent(holder.item.key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            AdManager.getInstance().showAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 18))
        }
    }

    /**
     * Every call resets the ဪ image to the loading mipmap, but the animator is created only on the
     * first call.
     */
    fun startLoading() {
        (binding.ဪ as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_loading)
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(binding.ဪ as AppCompatImageView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 359f).apply {
                // -1 is ValueAnimator.INFINITE, so the property goes from 0 to 359 every 1000 ms
                // until cancelled; this class never cancels it.
                repeatCount = -1
                duration = 1_000
            }
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator)
        }
        loadingAnimator?.start()
    }
}
