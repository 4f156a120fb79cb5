/*
 * Handles the delete row of a list-item menu. It makes the ဪ view of menuHolder unclickable, opens
 * a DownloadHelper confirmation with the local-delete text and TaskCallback code 18, attaches a
 * DialogDismissListener with code 5, then closes the menu. onClick reads no other constructor
 * field, but the listener hands itself to both helpers, which can read those public fields.
 */
package app.musicmenu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.RowBinding
import app.callback.ActionListener
import app.dialog.Dialog2
import app.base.BaseListAdapter
import app.model.Content
import app.music.ui.DialogDismissListener
import com.uband.mp3.and.R
import app.adapter.TaskCallback
import app.download.DownloadHelper

class DeleteConfirmListener(
    @JvmField val menuHolder: RowBinding,
    val context: Context,
    val entry: Content,
    val showDelete: Boolean,
    val callback: BaseListAdapter,
    val position: Int,
    val listener: ActionListener,
    val dialog: Dialog2
) : View.OnClickListener {

    override fun onClick(view: View) {
        (menuHolder.ဪ as LinearLayoutCompat).setClickable(false)
        DownloadHelper.showConfirmDialog(
            context,
            context.getString(R.string.local_delete_hint),
            TaskCallback(this, 18)
        )
            .setOnDismissListener(DialogDismissListener(this, 5))

        dialog.dismiss()
    }
}
