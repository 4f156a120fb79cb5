/*
 * Handles the download and favourite rows of a MusicMoreBinding menu for one Content entry.
 * Actions 0 and 2 look up the record that sessionDao().findBySequence returns for entry.id and
 * branch on its sequence. The outcome is to start a download, ask to cancel one, or ask to delete
 * the cached file; the two actions differ only in the callback and dismiss-listener classes and
 * codes they pass. Action 1 and any other value toggle entry.explicit, which decides whether
 * MusicLibraryManager saves or removes the song, and swap the like icon. Every path that does not
 * return early logs analytics events through AnalyticsUtils, with names from StringDecoder.
 */
package app.musicmenu

import android.content.Context
import android.os.Bundle
import android.view.View
import app.adapter.TaskCallback
import app.ads.CallbackDispatcher
import app.dialog.Dialog2
import app.text.StringDecoder
import app.media.util.isNetworkAvailable
import app.model.Content
import app.music.util.AnalyticsUtils
import app.offline.MusicLibraryManager
import app.core.ToastHelper
import app.ui.binding.MusicMoreBinding
import com.uband.mp3.and.R
import download.CallbackAdapter
import huam.hero.offline.roplix.Xixi1App
import app.download.DownloadHelper

class MenuItemClickListener(
    val entry: Content,
    val context: Context,
    val dialog: Dialog2,
    @JvmField val holder: MusicMoreBinding,
    val action: Int
) : View.OnClickListener {

    /**
     * Takes holder before context and dialog and only reorders the arguments for the primary
     * constructor, so both constructors build identical listeners.
     */
    constructor(
        entry: Content,
        holder: MusicMoreBinding,
        context: Context,
        dialog: Dialog2,
        action: Int
    ) : this(entry, context, dialog, holder, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A null result means no record exists for this entry, and is handled the same as
                // sequence -1: a fresh download is started.
                val vtb = MusicLibraryManager.getInstance().database.sessionDao().findBySequence(entry.id)
                if (vtb != null) {
                    // 0 or 1 offers to cancel the download, 2 offers to delete the cached file
                    val seq = vtb.sequence
                    // Trace: sequence 3, or any value other than -1, 0, 1 and 2, matches no
                    // branch, so nothing is shown and the menu stays open, yet the analytics event
                    // at the end is still logged.
                    if (seq != -1) {
                        if (seq != 0 && seq != 1) {
                            if (seq == 2) {
                                // downloadLayout is made unclickable before the confirmation is
                                // shown, so further taps on it no longer reach this listener;
                                // unlike the download path, the menu dialog is not dismissed here.
                                holder.downloadLayout.setClickable(false)
                                DownloadHelper.showConfirmDialog(
                                    context,
                                    context.getString(R.string.local_cache_delete_hint),
                                    TaskCallback(this, 17)
                                )
                                    .setOnDismissListener(DialogDismissListener2(this, 1))
                            }
                        } else {
                            holder.downloadLayout.setClickable(false)
                            DownloadHelper.showConfirmDialog(
                                context,
                                context.getString(R.string.cancel_download_hint),
                                CallbackDispatcher(this, 23)
                            )
                                .setOnDismissListener(DialogDismissListener2(this, 0))
                        }
                    } else {
                        // The network check uses the application context, not the context field;
                        // with no connection a toast is shown, and the return skips both the menu
                        // dismissal and the analytics event at the end of this branch.
                        if (!isNetworkAvailable(Xixi1App.getAppContext())) {
                            ToastHelper.showResource(R.string.network_invalable)
                            return
                        } else {
                            DownloadHelper.startDownload(context, entry)
                            AnalyticsUtils.logStringEvent(entry.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            dialog.dismiss()
                        }
                    }
                } else {
                    // Same network guard as the sequence -1 case, here for entries that have no
                    // record yet.
                    if (!isNetworkAvailable(Xixi1App.getAppContext())) {
                        ToastHelper.showResource(R.string.network_invalable)
                        return
                    } else {
                        DownloadHelper.startDownload(context, entry)
                        AnalyticsUtils.logStringEvent(entry.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dialog.dismiss()
                    }
                }

                // Logged after every branch that did not return, including those that only opened
                // a confirmation, so this event does not mean a download or deletion went through.
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            1 -> {
                // entry.explicit acts as the saved flag. When true, the song is removed and a
                // warning toast is shown; when false, it is saved. The flag and icon are set right
                // after the manager call returns.
                if (entry.explicit) {
                    MusicLibraryManager.getInstance().removeOfflineSong(entry)
                    entry.explicit = false
                    holder.icLike.setImageResource(R.mipmap.ic_like_normal_28)
                    ToastHelper.showWarning(context.getString(R.string.collect_cancel_hint))
                } else {
                    MusicLibraryManager.getInstance().saveOfflineSong(entry)
                    entry.explicit = true
                    holder.icLike.setImageResource(R.mipmap.ic_like_selected_28)
                }

                // Unlike the download actions, a toggle always dismisses the menu, in both
                // directions.
                dialog.dismiss()

                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The second event adds entry.id under a second decoded key, so it carries which
                // entry was toggled.
                val bundle1 = Bundle()
                bundle1.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bundle1.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.id)
                AnalyticsUtils.logEventEverywhere(bundle1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Same decision tree as action 0. Only the callbacks differ: CallbackDispatcher 25 for
            // the cache-delete prompt, CallbackAdapter 22 for the cancel prompt, and
            // ButtonResetOnDismissListener in place of DialogDismissListener2.
            2 -> {
                val vtb = MusicLibraryManager.getInstance().database.sessionDao().findBySequence(entry.id)
                if (vtb != null) {
                    val seq = vtb.sequence
                    if (seq != -1) {
                        if (seq != 0 && seq != 1) {
                            if (seq == 2) {
                                holder.downloadLayout.setClickable(false)
                                DownloadHelper.showConfirmDialog(
                                    context,
                                    context.getString(R.string.local_cache_delete_hint),
                                    CallbackDispatcher(this, 25)
                                )
                                    .setOnDismissListener(ButtonResetOnDismissListener(this, 1))
                            }
                        } else {
                            holder.downloadLayout.setClickable(false)
                            DownloadHelper.showConfirmDialog(
                                context,
                                context.getString(R.string.cancel_download_hint),
                                CallbackAdapter(this, 22)
                            )
                                .setOnDismissListener(ButtonResetOnDismissListener(this, 0))
                        }
                    } else {
                        // With no network, the return skips the analytics event at the end and
                        // leaves the menu open.
                        if (!isNetworkAvailable(Xixi1App.getAppContext())) {
                            ToastHelper.showResource(R.string.network_invalable)
                            return
                        } else {
                            DownloadHelper.startDownload(context, entry)
                            AnalyticsUtils.logStringEvent(entry.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            dialog.dismiss()
                        }
                    }
                } else {
                    if (!isNetworkAvailable(Xixi1App.getAppContext())) {
                        ToastHelper.showResource(R.string.network_invalable)
                        return
                    } else {
                        DownloadHelper.startDownload(context, entry)
                        AnalyticsUtils.logStringEvent(entry.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        dialog.dismiss()
                    }
                }

                // As in action 0, this also runs when a confirmation was only opened.
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            else -> {
                // Any action other than 0, 1 or 2 repeats the action 1 toggle and its two
                // analytics events unchanged.
                if (entry.explicit) {
                    MusicLibraryManager.getInstance().removeOfflineSong(entry)
                    entry.explicit = false
                    holder.icLike.setImageResource(R.mipmap.ic_like_normal_28)
                    ToastHelper.showWarning(context.getString(R.string.collect_cancel_hint))
                } else {
                    MusicLibraryManager.getInstance().saveOfflineSong(entry)
                    entry.explicit = true
                    holder.icLike.setImageResource(R.mipmap.ic_like_selected_28)
                }

                dialog.dismiss()

                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                val bundle1 = Bundle()
                bundle1.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                bundle1.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.id)
                AnalyticsUtils.logEventEverywhere(bundle1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
