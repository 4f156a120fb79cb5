/*
 * Handles action 0 for an AudioItemHolder by reading the song's download record and choosing what
 * the click means. With no record, or a sequence of -1, the click starts a download. Sequences 0
 * and 1 ask before cancelling, and 2 asks before deleting the local copy. In both dialog cases the
 * download button is made unclickable first, and an ImageDismissListener is attached to the
 * dialog. Any other action code or sequence value does nothing.
 */
package app.adapter2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.TaskCallback
import app.offline.MusicLibraryManager
import com.uband.mp3.and.R
import download.CallbackAdapter
import app.download.DownloadHelper

class DownloadClickListener(
    val holder: AudioItemHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val repo = MusicLibraryManager.getInstance()
                val task = repo.database.downloadDao().findById(holder.item.key)
                // A missing row and a stored -1 both land in the first branch below. For example,
                // a song never downloaded has no row, so the click calls
                // AudioItemHolder.onItemClick.
                val sequence = task?.sequence ?: -1

                // 0 and 1 ask to cancel the running download, 2 asks to delete the local copy
                when {
                    sequence == -1 -> AudioItemHolder.onItemClick(holder)
                    sequence == 0 || sequence == 1 -> {
                        (holder.binding.downloadButton as AppCompatImageView).isClickable = false
                        DownloadHelper.showConfirmDialog(
                            holder.context,
                            holder.context.getString(R.string.cancel_download_hint),
                            TaskCallback(holder, 1)
                        ).setOnDismissListener(ImageDismissListener(holder, 0))
                    }
                    sequence == 2 -> {
                        (holder.binding.downloadButton as AppCompatImageView).isClickable = false
                        DownloadHelper.showConfirmDialog(
                            holder.context,
                            holder.context.getString(R.string.local_cache_delete_hint),
                            CallbackAdapter(holder, 3)
                        ).setOnDismissListener(ImageDismissListener(holder, 1))
                    }
                }
            }
        }
    }
}
