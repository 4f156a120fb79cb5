/*
 * Handles two kinds of click on a StatusItemHolder row, chosen by the action code given at
 * construction. Action 0 toggles the song between saveOfflineSong and removeOfflineSong, flips its
 * explicit flag, swaps the like icon and logs an event. Any other code builds and shows a bottom
 * sheet of song actions. Which rows the sheet shows depends on whether the song is local, on the
 * holder's state and on its download record. While the sheet is open, a DownloadStateUpdater is
 * registered with MusicLibraryManager and also given to the sheet's dismiss listener. Every row
 * listener receives the same dialog.
 */
package app.adapter2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.TrackAdapter
import app.core.ToastHelper
import app.dialog.Dialog2
import app.model.Quality
import app.music.util.AnalyticsUtils
import app.musicmenu.ActionClickListener
import app.musicmenu.AddItemClickListener
import app.musicmenu.ButtonClickListener
import app.musicmenu.DismissOnClickListener
import app.musicmenu.DownloadStateUpdater
import app.musicmenu.LocalDeleteListener
import app.musicmenu.MenuItemClickListener
import app.musicmenu.PlaylistDismissListener
import app.offline.MusicLibraryManager
import app.text.StringDecoder
import app.ui.binding.MusicMoreBinding
import com.uband.mp3.and.R
import app.download.DownloadHelper

class ItemActionClickListener(
    item: StatusItemHolder,
    context: Context,
    action: Int
) : View.OnClickListener {

    /**
     * These vals have no initializers and are assigned in the init block at the end of the class,
     * so onClick always sees the constructor arguments.
     */
    val action: Int
    @JvmField val context: Context
    val item: StatusItemHolder

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // explicit decides the direction. When it is true, the tap removes the song and
                // clears the flag; when it is false, the tap saves the song and sets it.
                if (item.item.explicit) {
                    MusicLibraryManager.getInstance().removeOfflineSong(item.item)
                    item.item.explicit = false
                    (item.binding.likeIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_like_normal)
                    // Only removal shows a toast; saving just swaps the icon.
                    ToastHelper.showWarning(context.getString(R.string.collect_cancel_hint))
                } else {
                    MusicLibraryManager.getInstance().saveOfflineSong(item.item)
                    item.item.explicit = true
                    (item.binding.likeIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_like_selected)
                }
                // The event is logged after either direction of the toggle.
                val bundle = Bundle()
                bundle.putString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEventEverywhere(
                    bundle,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            else -> {
                val target = item.item
                // The cast requires the holder to be bound by a TrackAdapter, otherwise it throws
                // ClassCastException. The position is read once, when the sheet opens, and passed
                // to the rename and delete listeners.
                val adapter = item.bindingAdapter as TrackAdapter
                val position = item.bindingAdapterPosition
                val ad = item.state

                val bottomSheetDialog = Dialog2(context, R.style.BottomSheetDialog)
                bottomSheetDialog.behavior.setState(3)
                val binding = MusicMoreBinding.inflate(LayoutInflater.from(context))

                // Removal from a playlist is never offered from this sheet.
                binding.removeFromPlaylistLayout.visibility = View.GONE

                val detail = binding.detail
                val rename = binding.renameLayout
                val delete = binding.deleteLayout
                val download = binding.downloadLayout

                // Local songs can be renamed, deleted and inspected, but not downloaded. Any other
                // quality shows only the download row out of these four.
                when (target.quality) {
                    Quality.LOCAL -> {
                        download.visibility = View.GONE
                        rename.visibility = View.VISIBLE
                        delete.visibility = View.VISIBLE
                        detail.visibility = View.VISIBLE
                    }
                    else -> {
                        download.visibility = View.VISIBLE
                        rename.visibility = View.GONE
                        delete.visibility = View.GONE
                        detail.visibility = View.GONE
                    }
                }

                // A state whose width is 2 turns delete back on even after the quality switch has
                // hidden it for a non-local song.
                if (ad.width == 2) {
                    delete.visibility = View.VISIBLE
                }

                binding.musicTitle.text = target.title
                binding.musicSubtitle.text = target.subtitle

                // The favorite table is queried every time the sheet opens, and explicit is
                // overwritten with the result, so the sheet's like icon follows the database
                // rather than the row's cached flag.
                val isFavorite = MusicLibraryManager.getInstance().database.favoriteDao().findById(target.key) != null
                target.explicit = isFavorite

                if (target.explicit) {
                    binding.icLike.setImageResource(R.mipmap.ic_like_selected_28)
                } else {
                    binding.icLike.setImageResource(R.mipmap.ic_like_normal_28)
                }

                // Stays null unless the record shows a download in progress. DownloadStateUpdater
                // receives it either way.
                var animator: ObjectAnimator? = null
                val downloadTask = MusicLibraryManager.getInstance().database.downloadDao().findById(target.key)
                val downloadText = binding.tvDownload
                val downloadIcon = binding.icDownload

                // No record or sequence -1 shows the Download text. Sequences 0 and 1 show a
                // spinning icon with Downloading, and 2 shows the selected icon with the
                // cancel_download text. Any other sequence leaves the icon and text as inflated.
                if (downloadTask != null) {
                    val seq = downloadTask.sequence
                    if (seq != -1) {
                        if (seq == 0 || seq == 1) {
                            downloadIcon.visibility = View.VISIBLE
                            downloadIcon.setImageResource(R.mipmap.ic_download_loading_28)
                            // A new animator is built for each sheet and started at once. With a
                            // LinearInterpolator it turns 0f to 359f every 1000 ms at constant
                            // speed and never stops on its own.
                            animator = ObjectAnimator.ofFloat(
                                downloadIcon,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                0f, 359f
                            ).apply {
                                repeatCount = ValueAnimator.INFINITE
                                duration = 1000
                                interpolator = LinearInterpolator()
                                start()
                            }
                            downloadText.setText(R.string.downloading)
                        } else if (seq == 2) {
                            downloadIcon.visibility = View.VISIBLE
                            downloadIcon.setImageResource(R.mipmap.ic_download_selected_28)
                            downloadText.setText(R.string.cancel_download)
                        }
                    } else {
                        downloadIcon.visibility = View.VISIBLE
                        downloadIcon.setImageResource(R.mipmap.ic_download_normal_28)
                        downloadText.setText(R.string.download)
                    }
                } else {
                    downloadIcon.visibility = View.VISIBLE
                    downloadIcon.setImageResource(R.mipmap.ic_download_normal_28)
                    downloadText.setText(R.string.download)
                }

                // Keeps the sheet's download row in sync while it is open
                val updater = DownloadStateUpdater(target, binding, animator, 0)
                MusicLibraryManager.getInstance().addListener(updater)
                // The same updater object that was just registered is handed to the dismiss
                // listener.
                bottomSheetDialog.setOnDismissListener(PlaylistDismissListener(updater, 0))

                // This check runs after the quality switch, so hiding downloads overrides the
                // VISIBLE state set for non-local songs.
                if (DownloadHelper.areDownloadsHidden()) {
                    download.visibility = View.GONE
                }

                // MenuItemClickListener is built with two different argument orders here, and the
                // trailing integer selects the behavior inside each listener.
                download.setOnClickListener(MenuItemClickListener(target, context, bottomSheetDialog, binding, 0))
                binding.likeLayout.setOnClickListener(MenuItemClickListener(target, binding, context, bottomSheetDialog, 1))
                binding.addToPlaylistLayout.setOnClickListener(ButtonClickListener(context, target, bottomSheetDialog, 0))
                binding.nextplayLayout.setOnClickListener(AddItemClickListener(target, bottomSheetDialog, 0))
                rename.setOnClickListener(ActionClickListener(binding, context, target, adapter, position, bottomSheetDialog, 0))
                delete.setOnClickListener(LocalDeleteListener(binding, context, ad, target, adapter, bottomSheetDialog))
                detail.setOnClickListener(ButtonClickListener(context, target, bottomSheetDialog, 1))
                binding.musicClose.setOnClickListener(DismissOnClickListener(bottomSheetDialog, 1))
                // Content is set only after every row is configured and has its listener, and then
                // the sheet is shown.
                bottomSheetDialog.setContentView(binding.rootView)
                bottomSheetDialog.show()

                // Logged once for each time the sheet opens, after show().
                val bundle2 = Bundle()
                bundle2.putString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsUtils.logEventEverywhere(
                    bundle2,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    /**
     * This is the only place the three vals get their values, copied straight from the constructor
     * parameters.
     */
    init {
        this.item = item
        this.context = context
        this.action = action
    }
}
