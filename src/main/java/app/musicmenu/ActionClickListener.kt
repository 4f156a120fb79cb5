/*
 * Handles one tap in an entry's action menu. The action code picks three things: which row in
 * target is made unclickable, which follow-up dialog opens, and which code the
 * DialogDismissListener gets. The follow-up dialog is either a rename dialog from AppUtils or a
 * delete confirmation from DownloadHelper. The listener passes itself to those helpers, so they
 * can reach context, entry, callback and index through its public fields. Each follow-up dialog is
 * built and given its dismiss listener before the menu dialog is dismissed.
 */
package app.musicmenu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.RowBinding
import app.adapter.TaskCallback
import app.dialog.Dialog2
import app.base.BaseListAdapter
import app.model.Content
import app.music.ui.DialogDismissListener
import app.ui.binding.MusicMoreBinding
import app.util.AppUtils
import com.uband.mp3.and.R
import app.download.DownloadHelper

/**
 * target must be a MusicMoreBinding when action is 0, 1 or 2 and a RowBinding otherwise, or the
 * cast in onClick throws ClassCastException.
 */
class ActionClickListener(
    @JvmField val target: Any,
    val context: Context,
    val entry: Content,
    val callback: BaseListAdapter?,
    val index: Int,
    val dialog: Dialog2,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Actions 0 and 1 run the same rename flow and differ only in the dismiss code, 2
            // versus 6.
            0 -> {
                (target as MusicMoreBinding).renameLayout.setClickable(false)
                AppUtils.showRenameDialog(context, entry, callback, index)
                    .setOnDismissListener(DialogDismissListener(this, 2))
                dialog.dismiss()
            }
            1 -> {
                (target as MusicMoreBinding).renameLayout.setClickable(false)
                AppUtils.showRenameDialog(context, entry, callback, index)
                    .setOnDismissListener(DialogDismissListener(this, 6))
                dialog.dismiss()
            }
            2 -> {
                (target as MusicMoreBinding).deleteLayout.setClickable(false)
                DownloadHelper.showConfirmDialog(
                    context,
                    context.getString(R.string.local_delete_hint),
                    TaskCallback(this, 19)
                )
                    .setOnDismissListener(DialogDismissListener(this, 7))
                dialog.dismiss()
            }
            else -> {
                ((target as RowBinding).ੲ as LinearLayoutCompat).setClickable(false)
                AppUtils.showRenameDialog(context, entry, callback, index)
                    .setOnDismissListener(DialogDismissListener(this, 4))
                dialog.dismiss()
            }
        }
    }
}
