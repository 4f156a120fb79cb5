package download

import android.animation.Animator
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView

import com.uband.mp3.and.R

import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.u115e_2

import audioinfo.InfoPanel

import audiolist.ListAdapter
import audiolist.LoadingHolder

import collectionpicker.PickerFragment

import deferred.DeferredCallback

import dispatch.Dispatcher

import downloadpanel.DownloadPanel

import folders.FolderScreen

import layouts.EmptyViewBinding

import library.DownloadActionsDialog
import library.LibraryEntryDialog
import library.LibraryManager

import listeners.ActionListener
import listeners.AdCallback
import listeners.AdCloseCallback
import listeners.ItemListener

import model.AudioFolder
import model.AudioPage
import model.FolderType
import model.Song

import panels.NoticePanelBinding

import playitems.PlayItemsView

import reporting.EventReporter

import screens.AudioListScreen
import screens.PermissionScreen
import screens.VerifySelectionFragment

import songcollections.CollectionListScreen
import songcollections.CollectionPickerFragment

import songmenus.CancelDownloadDialog
import songmenus.CancelDownloadMenu
import songmenus.CancelDownloadPopup
import songmenus.CancelDownloadSheet
import songmenus.DeleteCacheDialog
import songmenus.DeleteCacheMenu
import songmenus.DeleteCachePopup
import songmenus.DeleteCacheSheet

import storage.SongStore

import strings.StringCodec

import timesource.Clocks

import timing.TimeWindow

import util.LogTags
import util.Toasts

// Shared callback: [kind] selects the behaviour, [target] is the object it acts on.
class CallbackAdapter : AdCallback, ActionListener, ItemListener, AdCloseCallback, ActivityResultCallback<Boolean>,
    org.chromium.net.u102a_2 {
    @JvmField
    val target: Any?

    @JvmField
    var kind: Int = 0

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(timeUnit: TimeUnit) : this(TimeWindow(Clocks.DEFAULT, timeUnit))

    constructor(window: TimeWindow) {
        kind = 24
        target = window
    }

    constructor() : this(TimeUnit.MINUTES)

    override fun onActivityResult(isChecked: Boolean) {
        target as PermissionScreen
        if (isChecked) {
            target.refresh()
        } else {
            target.refresh()
            ((target.binding.notice as NoticePanelBinding).root as LinearLayout).visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int) {
        when (kind) {
            12 -> {
                target as CollectionPickerFragment
                if (target.adapter.items != null && position != -1) {
                    LibraryManager.getInstance().update(position, target.adapter.items)
                    target.adapter.refresh()
                    EventReporter.track((target.adapter.getItem(position) as Song).id, target.origin)
                    (target.activity as UserActivity).onCollectionsChanged()
                    Dispatcher.getInstance().post(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        DeferredCallback(this, 20)
                    )
                }
            }
            else -> {
                target as PickerFragment
                if (target.adapter.items != null && position != -1) {
                    val manager = LibraryManager.getInstance()
                    val title = target.collection.title
                    LibraryManager.getInstance().update(position, target.adapter.items)
                    target.adapter.notifyDataSetChanged()
                    EventReporter.track((target.adapter.getItem(position) as Song).id, target.origin)
                    (target.activity as UserActivity).onCollectionsChanged()
                    Dispatcher.getInstance().post(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        DeferredCallback(this, 21)
                    )
                }
            }
        }
    }

    override fun onEmpty() {

    }

    override fun onError(e: Throwable?) {
        when (kind) {
            1 -> {
                target as LoadingHolder
                target.loadingMore = false
                val loadingView: View? = target.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    val spinner: Animator? = target.spinner
                    spinner?.end()
                }
                // Network failures do not trigger the failure handling
                if (e == null || e !is UnknownHostException && e !is SocketTimeoutException && e !is ConnectException) {
                    target.onLoadFailed()
                }
            }
            else -> return
        }
    }

    override fun onSuccess(maybeHasAudios: Any?) {
        when (kind) {
            0 -> {
                Log.d(LogTags.TAG, StringCodec.decode(byteArrayOf(), byteArrayOf()) + maybeHasAudios)
            }
            1 -> {
                target as LoadingHolder
                val loadingView: View? = target.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    val spinner: Animator? = target.spinner
                    spinner?.end()
                }

                maybeHasAudios as AudioPage

                val myAudios = maybeHasAudios.audios
                if (myAudios != null && myAudios.size > 0) {
                    target.submitList(myAudios)
                }
                target.pageToken = maybeHasAudios.nextPageToken
                target.loadingMore = false
            }
            2 -> {
                val analyzedFiles = maybeHasAudios as List<*>?
                (target as ListAdapter).submitList(analyzedFiles)
            }
            14 -> {
                maybeHasAudios as AudioFolder
                val folder: AudioFolder = maybeHasAudios

                val folderAudios = folder.audios
                if (folderAudios.size > 0) {
                    target as FolderScreen
                    val myFiles = target.adapter.items
                    var addItemFlag = true // add or update item
                    for (i in 0 until myFiles.size) {
                        if ((myFiles[i] as AudioFolder).type != FolderType.PINNED) {
                            continue
                        }
                        folder.state = target.adapter.computeState(folder)
                        target.adapter.items.set(1, folder)
                        target.adapter.notifyItemChanged(1)
                        addItemFlag = false
                        break
                    }
                    if (addItemFlag) {
                        target.adapter.insertItem(1, folder)
                        EventReporter.logEvent(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            folderAudios.size.toString()
                        )
                    }
                } else {
                    target as FolderScreen
                    val items = target.adapter.items
                    for (i in items.indices) {
                        val myItem = target.adapter.getItem(i) as AudioFolder
                        if (myItem.type == FolderType.PINNED) {
                            target.adapter.removeItem(i)
                            break
                        }
                    }
                }
            }
            15 -> {
                val audios = maybeHasAudios as List<*>?
                target as PlayItemsView
                val binding = target.binding
                if (binding != null) {
                    val tv = binding.countText
                    if (tv != null && audios != null) {
                        var a = target.context.getString(R.string.audio_num_str)
                        tv.text = String.format(a, audios.size.toString())
                    }
                }
            }
            else -> {
                val holder = (target as InfoPanel).holder
                val text = maybeHasAudios as String?
                holder.binding.titleText.setText(text)
                holder.data.title = text
                holder.binding.subtitleText.setText(text)
            }
        }
    }

    override fun updateEmptyState(myAudios: ArrayList<*>?) {
        when (kind) {
            11 -> {
                target as CollectionListScreen
                if (myAudios != null && myAudios.size == 0) {
                    ((target.binding.emptyInclude as EmptyViewBinding).root as LinearLayout).visibility = View.VISIBLE
                }
            }
            else -> {
                target as AudioListScreen
                if (myAudios != null && myAudios.size != 0) {
                    (target.binding.emptyLayout.root as LinearLayout).visibility = View.GONE
                } else {
                    (target.binding.emptyLayout.root as LinearLayout).visibility = View.VISIBLE
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun জ(): FileChannel {
        target as ParcelFileDescriptor
        return if (target.statSize == -1L) {
            target.close()
            throw IllegalArgumentException("Not a file: $target")
        } else {
            ParcelFileDescriptor.AutoCloseInputStream(target).channel
        }
    }

    override fun deleteDownload() {
        when (kind) {
            3 -> {
                target as DeleteCacheDialog
                val song = target.song ?: return
                u115e_2.Վ(song)
                (target.binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                Toasts.show(R.string.local_cache_delete_success)
            }
            4 -> {
                target as CancelDownloadDialog
                val song = target.song ?: return
                u115e_2.ঙ(song)
                Toasts.show(R.string.cancel_download_success)
            }
            5 -> {
                target as DeleteCacheSheet
                val song = target.song ?: return
                u115e_2.Վ(song)
                (target.binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                Toasts.show(R.string.local_cache_delete_success)
            }
            6 -> {
                target as CancelDownloadSheet
                val song = target.song ?: return
                u115e_2.ঙ(song)
                Toasts.show(R.string.cancel_download_success)
            }
            7 -> {
                target as DeleteCacheMenu
                val song = target.song ?: return
                u115e_2.Վ(song)
                target.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                Toasts.show(R.string.local_cache_delete_success)
            }
            8 -> {
                target as CancelDownloadMenu
                val song = target.song ?: return
                u115e_2.ঙ(song)
                Toasts.show(R.string.cancel_download_success)
            }
            9 -> {
                target as DeleteCachePopup
                val song = target.song ?: return
                u115e_2.Վ(song)
                target.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                Toasts.show(R.string.local_cache_delete_success)
            }
            10 -> {
                target as CancelDownloadPopup
                val song = target.song ?: return
                u115e_2.ঙ(song)
                Toasts.show(R.string.cancel_download_success)
            }
            16 -> {
                target as DownloadPanel
                val song = target.song ?: return
                u115e_2.Վ(song)
                target.binding.downloadIcon.setImageResource(R.mipmap.icon_24_download_normal)
                Toasts.show(R.string.local_cache_delete_success)
            }
            20 -> {
                if (LibraryManager.getInstance().entries.size == 0) {
                    ((target as VerifySelectionFragment).activity as XixiVerifyActivity).onBackPressed()
                }
            }
            21 -> {
                target as LibraryEntryDialog
                val type = target.collection.type
                val song = target.song
                if (type == 2) {
                    SongStore.getInstance().remove(target.collection, song)
                }

                val productAdapter = target.songAdapter
                if (productAdapter != null) {
                    productAdapter.items.remove(song)
                    productAdapter.refresh()
                }
            }
            else -> {
                target as DownloadActionsDialog
                val song = target.song ?: return
                u115e_2.ঙ(song)
                Toasts.show(R.string.cancel_download_success)
                target.dialog.dismiss()
            }
        }
    }
}
