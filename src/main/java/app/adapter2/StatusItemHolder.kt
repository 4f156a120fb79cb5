/*
 * Drives one status row whose download action picks its analytics value from the row's ParcelData.
 * init wires four listeners: the root with index 21 and the callback, and downloadIcon with
 * ClickHandler index 11. likeIcon and rightButton each get an ItemActionClickListener with the
 * context, using indices 0 and 1. The static onItemClick checks the network, starts the download
 * and loading animation, then logs by state.width before requesting an ad. Both item and state
 * must be bound before an online click.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.RowClickListener
import androidx.constraintlayout.widget.ConstraintLayout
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
import data.records.ParcelData
import app.download.DownloadViewHolder

/**
 * expected is compared case-insensitively inside onItemClick and has no other use here.
 */
class StatusItemHolder(@JvmField val binding: DownloadViewHolder, listener: AdCloseCallback, @JvmField val context: Context, @JvmField val expected: String) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    lateinit var item: Content
    /**
     * Read only after the download has started, so an unbound state throws mid-way through
     * onItemClick with the download already requested.
     */
    lateinit var state: ParcelData

    @JvmField var loadingAnimator: ObjectAnimator? = null

    init {
        (binding.root as ConstraintLayout).setOnClickListener(RowClickListener(21, this, listener))
        (binding.downloadIcon as AppCompatImageView).setOnClickListener(ClickHandler(this, 11))
        (binding.likeIcon as AppCompatImageView).setOnClickListener(ItemActionClickListener(this, context, 0))
        (binding.rightButton as AppCompatImageView).setOnClickListener(ItemActionClickListener(this, context, 1))
    }

    companion object {
        /**
         * Offline taps end at the toast; online taps always start the download and show the ad,
         * even when no event is logged.
         */
        @JvmStatic
        fun onItemClick(holder: StatusItemHolder) {
            val context = holder.context
            if (!context.isNetworkAvailable()) {
                ToastHelper.showResource(R.string.network_invalable)
                return
            }

            app.download.DownloadHelper.startDownload(context, holder.item)
            holder.startLoading()

            val key = holder.item.key
            // width 0 and 1 each log their own StringDecoder value; width 2 to 6 share a computed
            // value; any other width, such as 7 or -1, logs nothing.
            when (holder.state.width) {
                0 -> AnalyticsUtils.logStringEvent(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                1 -> AnalyticsUtils.logStringEvent(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // For 2 to 6, the first decoded string is replaced with a second if it equals
                // expected ignoring case, otherwise with an empty string. That result is then
                // swapped for a fourth decoded string if a third matches it ignoring case.
                2, 3, 4, 5, 6 -> AnalyticsUtils.logStringEvent(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()).let { if (it.equals(holder.expected, true)) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "" }.let { if (StringDecoder.decode(byteArrayOf(), byteArrayOf()).equals(it, true)) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else it })
            }
            AdManager.getInstance().showAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 13))
        }
    }

    /**
     * Resets the image on every call but builds the animator only once, keeping it in the public
     * field.
     */
    fun startLoading() {
        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_loading)
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(binding.downloadIcon as AppCompatImageView, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 359f).apply {
                // Repeats indefinitely, one 0 to 359 pass per 1000 ms.
                repeatCount = -1
                duration = 1_000
            }
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator)
        }
        loadingAnimator?.start()
    }
}
