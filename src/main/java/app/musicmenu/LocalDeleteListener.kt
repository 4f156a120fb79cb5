/*
 * Handles the delete row of a MusicMoreBinding menu. It opens a local-delete confirmation with
 * CallbackAdapter code 21 and a DialogDismissListener with code 3, closes the menu, then logs an
 * analytics event.
 */
package app.musicmenu

import android.content.Context
import android.os.Bundle
import android.view.View
import app.adapter.TrackAdapter
import app.dialog.Dialog2
import app.text.StringDecoder
import app.base.BaseListAdapter
import app.model.Content
import app.music.util.AnalyticsUtils
import app.music.ui.DialogDismissListener
import app.ui.binding.MusicMoreBinding
import com.uband.mp3.and.R
import data.records.ParcelData
import download.CallbackAdapter
import app.download.DownloadHelper

class LocalDeleteListener(
    @JvmField val binding: MusicMoreBinding,
    val context: Context,
    val item: ParcelData,
    val entry: Content,
    callback: TrackAdapter,
    val dialog: Dialog2
) : View.OnClickListener {

    /**
     * Held only as BaseListAdapter, so code reaching the adapter through this field sees the base
     * type, not TrackAdapter.
     */
    val callback: BaseListAdapter = callback

    override fun onClick(view: View) {
        binding.deleteLayout.setClickable(false)
        DownloadHelper.showConfirmDialog(
            context,
            context.getString(R.string.local_delete_hint),
            CallbackAdapter(this, 21)
        )
            .setOnDismissListener(DialogDismissListener(this, 3))

        dialog.dismiss()

        // Runs on every tap, before the user answers the confirmation, so the event is logged
        // whether or not the deletion happens; key, value and event name all come from
        // StringDecoder.
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
