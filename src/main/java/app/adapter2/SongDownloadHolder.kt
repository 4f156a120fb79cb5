/*
 * Binds one song row in a RecyclerView and runs its download action. The init block gives the
 * root, the download icon and the action button separate listeners, distinguished by integer
 * codes. onItemClick only shows a toast when the network is unavailable. Otherwise it passes song
 * to DownloadHelper, swaps in a spinning loading icon, logs an event keyed by the song and asks
 * AdManager for an ad bound back to this holder. The analytics call reads song with !!, so song
 * must be assigned before onItemClick runs.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import androidx.appcompat.widget.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewBinder
import app.ads3.AdManager
import app.callback.AdCloseCallback
import app.click.ClickHandler
import app.core.ToastHelper
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.text.StringDecoder
import app.ui.binding.AudioCellBinding
import com.anythink.basead.b.SpinAnimators
import com.uband.mp3.and.R
import app.download.DownloadHelper

class SongDownloadHolder(
    @JvmField val binding: AudioCellBinding,
    listener: AdCloseCallback,
    @JvmField val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField var song: Content? = null
    /**
     * Stays null until startDownloadAnimation first runs, and that one animator is then reused for
     * every later download on this holder.
     */
    @JvmField var downloadAnimator: ObjectAnimator? = null

    init {
        binding.root.setOnClickListener(RowClickListener(23, this, listener))
        binding.downloadIcon.setOnClickListener(ClickHandler(this, 12))
        binding.actionButton.setOnClickListener(RowClickListener(24, this, context))
    }

    companion object {
        fun onItemClick(holder: SongDownloadHolder) {
            if (!isNetworkAvailable(holder.context)) {
                ToastHelper.showResource(R.string.network_invalable)
            } else {
                DownloadHelper.startDownload(holder.context, holder.song)
                holder.startDownloadAnimation()
                AnalyticsUtils.logStringEvent(holder.song!!.key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AdManager.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdViewBinder(holder, 14))
            }
        }
    }

    fun startDownloadAnimation() {
        binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_loading)
        // The spinning animator is created once and reused on later downloads
        downloadAnimator = downloadAnimator ?: ObjectAnimator.ofFloat(
            binding.downloadIcon,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f, 359f
        ).apply {
            // The rotation covers 0f to 359f every 1000 ms and repeats indefinitely until
            // downloadAnimator is stopped.
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            SpinAnimators.makeLinear(this)
        }
        downloadAnimator?.start()
    }
}
