/*
 * Binds one song row and runs its download action. The constructor puts three click listeners on
 * the row root, the download icon and the action button. onItemClick checks the network first,
 * then starts the download of the bound item and swaps the icon for a spinning loading image
 * through startDownloadAnimation.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.callback.AdCloseCallback
import app.click.ClickHandler
import app.core.ToastHelper
import app.media.util.isNetworkAvailable
import app.model.Content
import app.views.AudioCellViews
import com.uband.mp3.and.R

/** A liked-song row: a tap reports the row, the download mark downloads, the more button opens the song menu. */
class FavoriteSongHolder(@JvmField val binding: AudioCellViews, listener: AdCloseCallback?, @JvmField val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be assigned before a tap reaches onItemClick; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Content

    /**
     * Created on the first download and reused afterwards, so repeated taps restart one animator
     * rather than stacking new ones.
     */
    @JvmField var downloadAnimator: ObjectAnimator? = null

    init {
        binding.root.setOnClickListener(RowClickListener(30, this, listener))
        (binding.downloadIcon as AppCompatImageView).setOnClickListener(ClickHandler(this, 9))
        (binding.actionButton as AppCompatImageView).setOnClickListener(RowClickListener(31, this, context))
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: FavoriteSongHolder) {
            // Without a network only a toast appears: no download starts and the icon keeps its
            // image.
            if (!isNetworkAvailable(holder.context)) {
                ToastHelper.showResource(R.string.network_invalable)
                return
            }
            app.download.DownloadHelper.startDownload(holder.context, holder.item)
            holder.startDownloadAnimation()
        }
    }

    fun startDownloadAnimation() {
        val icon = binding.downloadIcon as AppCompatImageView
        icon.setImageResource(R.mipmap.icon_20_download_loading)
        // One full turn (0 to 359 degrees) every 1000 ms, repeated without end; the interpolator
        // is set to linear so the speed stays even.
        val animator = downloadAnimator ?: ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 359f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
            com.anythink.basead.b.SpinAnimators.makeLinear(this)
        }
        downloadAnimator = animator
        animator.start()
    }
}
