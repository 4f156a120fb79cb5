/*
 * Binds one cover-style row in a RecyclerView and runs the row's download action. The init block
 * wires the root, the download icon and the action button to separate listeners, each picked by
 * its own integer code. When there is no network, onItemClick only shows a toast. Otherwise it
 * hands song to DownloadHelper, starts the spinning loading icon, logs an event keyed by the song
 * and asks AdManager for an ad bound back to this holder. song has to be assigned before
 * onItemClick, since the analytics call dereferences it with !!.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewBinder
import app.ads3.AdManager
import app.callback.AdCloseCallback
import app.click.ClickHandler
import app.core.ToastHelper
import app.cells.CellBinding
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.text.StringDecoder
import com.anythink.basead.b.SpinAnimators
import com.uband.mp3.and.R
import app.download.DownloadHelper

class CoverDownloadHolder(
    @JvmField val binding: CellBinding,
    listener: AdCloseCallback,
    @JvmField val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField var song: Content? = null
    @JvmField var downloadAnimator: ObjectAnimator? = null

    /**
     * The init block and startDownloadAnimation both cast CellBinding's downloadIcon and
     * actionButton to AppCompatImageView. If either view has another type, the cast throws
     * ClassCastException, which for the init casts happens when the holder is constructed.
     */
    init {
        binding.root.setOnClickListener(RowClickListener(28, this, listener))
        (binding.downloadIcon as AppCompatImageView).setOnClickListener(ClickHandler(this, 14))
        (binding.actionButton as AppCompatImageView).setOnClickListener(RowClickListener(29, this, context))
    }

    companion object {
        fun onItemClick(holder: CoverDownloadHolder) {
            if (!isNetworkAvailable(holder.context)) {
                ToastHelper.showResource(R.string.network_invalable)
            } else {
                DownloadHelper.startDownload(holder.context, holder.song)
                holder.startDownloadAnimation()
                AnalyticsUtils.logStringEvent(holder.song!!.key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AdManager.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 16))
            }
        }
    }

    fun startDownloadAnimation() {
        (binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_loading)
        // The spinning animator is created once and reused on later downloads
        downloadAnimator = downloadAnimator ?: ObjectAnimator.ofFloat(
            binding.downloadIcon as AppCompatImageView,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f, 359f
        ).apply {
            // The animation rotates from 0f to 359f once per second and repeats without end until
            // downloadAnimator is stopped.
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            SpinAnimators.makeLinear(this)
        }
        downloadAnimator?.start()
    }
}
