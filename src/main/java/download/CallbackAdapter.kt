/*
 * Routes many unrelated UI and data callbacks through one class: each instance pairs a target
 * object with an integer kind. Each interface method casts the target to the type it expects
 * before acting on it. onError, onSuccess and onComplete switch on kind, while call,
 * onActivityResult, onItemClick and onItemsLoaded ignore kind and each assume one fixed target
 * type. Download deletions and cancellations go through DownloadHelper, then reset the row's icon
 * and show a short toast. A target of the wrong type for the chosen path fails with a
 * ClassCastException.
 */
package download

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView

import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Callable

import app.download.DownloadHelper

import app.adapter.LoadingAdapter
import app.adapter2.AlbumDownloadHolder
import app.adapter2.AudioItemHolder
import app.adapter2.CoverDownloadHolder
import app.adapter2.FavoriteSongHolder
import app.adapter2.MusicItemHolder
import app.adapter2.PlaylistDownloadHolder
import app.adapter2.SongDownloadHolder
import app.adapter2.StatusItemHolder
import app.ads3.AdManager
import app.artist.ChannelFragment
import app.callback.ActionListener
import app.callback.AdCallback
import app.callback.AdCloseCallback
import app.callback.FetchTask
import app.callback.ItemListener
import app.core.Logger2
import app.core.ToastHelper
import app.install.TaskHandler
import app.model.Catalog
import app.model.Content
import app.model.ContentDetail
import app.model.Movie
import app.model.SearchResult
import app.music.ui.HomeFragment as PermissionScreen
import app.music.ui.SubArtistFragment
import app.music.util.AnalyticsUtils
import app.musicmenu.LocalDeleteListener
import app.musicmenu.MenuItemClickListener
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import app.player.ui.PlayControlFragment
import app.playlist.LoaderEntry
import app.text.StringDecoder
import ui.home.HomeFragment

// Shared callback: [kind] selects the behaviour, [target] is the object it acts on.
class CallbackAdapter : AdCallback, ActionListener, ItemListener, AdCloseCallback, ActivityResultCallback<Boolean>, Callable<Any?> {
    /**
     * Fixed at construction; its runtime type must match the cast in whichever method is called.
     */
    @JvmField
    val target: Any?

    @JvmField
    var kind: Int = 0

    /**
     * kind stays mutable after construction, so a caller can change which branch later onError,
     * onSuccess or onComplete calls take.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // kind 11: the songs of an album
    override fun call(): Any? {
        // Runs FetchTask synchronously with the detail's id and the argument 2, so call blocks its
        // thread until the fetch returns; the result must be a Movie.
        val album = FetchTask((target as ContentDetail).id, 2).call() as Movie
        // Only the title, subtitle and item list are copied into the new Catalog; other Movie
        // fields are dropped.
        val catalog = Catalog()
        catalog.title = album.title
        catalog.subtitle = album.subtitle
        catalog.items = album.items
        return catalog
    }

    /**
     * Both results rebuild the tabs; only a false result also makes the root LinearLayout of the
     * bound TaskHandler visible.
     */
    override fun onActivityResult(isChecked: Boolean) {
        target as PermissionScreen
        if (isChecked) {
            target.setupTabs()
        } else {
            target.setupTabs()
            ((target.binding.Ꭾ as TaskHandler).root as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * A null item list or position -1 makes the click do nothing. Otherwise the adapter's whole
     * list becomes the playback queue at the clicked position and the list is redrawn. The item id
     * is then logged with the fragment's source name, the hosting UserActivity switches to its
     * home fragment, and a listener is added to AdManager.
     */
    override fun onItemClick(position: Int) {
        target as ChannelFragment
        if (target.adapter.items != null && position != -1) {
            PlaybackManager.getInstance().setQueue(position, target.adapter.items as List<Content>)
            target.adapter.notifyDataSetChanged()
            AnalyticsUtils.logEventWithTwoParams((target.adapter.getItem(position) as Content).id, target.sourceName)
            (target.activity as UserActivity).showHomeFragment()
            AdManager.getInstance().addListener(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                LoaderEntry()
            )
        }
    }

    // kind 18: the local songs of an artist; the empty view shows while there are none
    override fun onItemsLoaded(myAudios: ArrayList<*>?) {
        target as SubArtistFragment
        // A null list and an empty list both count as having no songs.
        if (myAudios != null && myAudios.size != 0) {
            ((target.binding.emptyLayout as app.listener.AdListener2).root as LinearLayout).visibility = View.GONE
        } else {
            ((target.binding.emptyLayout as app.listener.AdListener2).root as LinearLayout).visibility = View.VISIBLE
        }
    }

    fun onEmpty() {

    }

    /**
     * Only kind 1 reacts; errors for every other kind are ignored.
     */
    override fun onError(e: Throwable?) {
        when (kind) {
            1 -> {
                // loadingMore is cleared for any error; the loading view is hidden and its spinner
                // ended only if the view exists.
                target as LoadingAdapter
                target.loadingMore = false
                val loadingView: View? = target.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    target.spinner?.end()
                }
                // Network failures do not trigger the failure handling
                if (e == null || e !is UnknownHostException && e !is SocketTimeoutException && e !is ConnectException) {
                    // A null or non-network error ends paging, while a SocketTimeoutException, for
                    // example, leaves hasMore unchanged, so another page can still be requested.
                    target.hasMore = false
                }
            }
            else -> return
        }
    }

    /**
     * The payload is cast by kind: a SearchResult for 1, a list for 2 and a Movie for 14. Kind 0
     * only logs it, and other kinds ignore it.
     */
    override fun onSuccess(maybeHasAudios: Any?) {
        when (kind) {
            0 -> {
                Log.d(Logger2.defaultTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maybeHasAudios)
            }
            1 -> {
                target as LoadingAdapter
                val loadingView: View? = target.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    target.spinner?.end()
                }

                maybeHasAudios as SearchResult

                val myAudios = maybeHasAudios.entries
                // With no entries nothing is added, but the page token is still taken from code
                // and loadingMore cleared.
                if (myAudios != null && myAudios.size > 0) {
                    target.addItems(myAudios)
                }
                target.pageToken = maybeHasAudios.code
                target.loadingMore = false
            }
            2 -> {
                // The unchecked cast lets the list reach a ListAdapter of any item type;
                // submitList diffs it against the current list.
                val analyzedFiles = maybeHasAudios as List<Nothing>?
                (target as androidx.recyclerview.widget.ListAdapter<*, *>).submitList(analyzedFiles)
            }
            // A folder with songs is written to position 1, replacing the list entry there if a
            // PINNED item exists and inserting it otherwise. A null or empty folder removes the
            // first PINNED item instead.
            14 -> {
                maybeHasAudios as Movie
                val folder: Movie = maybeHasAudios

                val folderAudios = folder.items
                if (folderAudios != null && folderAudios.size > 0) {
                    target as HomeFragment
                    val myFiles = target.adapter.items
                    var addItemFlag = true // add or update item
                    for (i in 0 until myFiles.size) {
                        // On the first PINNED match, the folder's range is rebuilt through
                        // createSectionAdapter and the folder is set at index 1.
                        if ((myFiles[i] as Movie).status != app.model.ChartType.PINNED) {
                            continue
                        }
                        folder.range = target.adapter.createSectionAdapter(folder)
                        target.adapter.items.set(1, folder)
                        target.adapter.notifyItemChanged(1)
                        addItemFlag = false
                        break
                    }
                    // Only an insert logs the folder's song count; a replacement does not.
                    if (addItemFlag) {
                        target.adapter.insertItem(1, folder)
                        AnalyticsUtils.logEventWithValue(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            folderAudios.size.toString()
                        )
                    }
                } else {
                    target as HomeFragment
                    val items = target.adapter.items
                    for (i in items.indices) {
                        // Every item is cast to Movie, so any other item type throws here.
                        val myItem = target.adapter.getItem(i) as Movie
                        if (myItem.status == app.model.ChartType.PINNED) {
                            // The loop breaks right after removeAt, so the shifted indices are
                            // never read again and at most one item is removed.
                            target.adapter.items.removeAt(i)
                            target.adapter.notifyItemRemoved(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 3, 5, 7, 9 and 16 delete a downloaded song and reset its icon, and 4, 6, 8 and 10
     * cancel a download. Kind 20 reacts to an empty playlist and 21 removes a song from a list.
     * Any other kind is handled as a MenuItemClickListener cancel.
     */
    override fun onComplete() {
        when (kind) {
            3 -> {
                target as AudioItemHolder
                val song = target.item
                DownloadHelper.deleteDownload(song)
                (target.binding.downloadButton as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                showToast(R.string.local_cache_delete_success)
            }
            4 -> {
                target as MusicItemHolder
                DownloadHelper.cancelDownload(target.item)
                showToast(R.string.cancel_download_success)
            }
            5 -> {
                target as FavoriteSongHolder
                DownloadHelper.deleteDownload(target.item)
                (target.binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                showToast(R.string.local_cache_delete_success)
            }
            6 -> {
                target as StatusItemHolder
                DownloadHelper.cancelDownload(target.item)
                showToast(R.string.cancel_download_success)
            }
            7 -> {
                target as SongDownloadHolder
                // A holder with no song returns before any download call, icon change or toast.
                val song = target.song ?: return
                DownloadHelper.deleteDownload(song)
                target.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                showToast(R.string.local_cache_delete_success)
            }
            8 -> {
                target as CoverDownloadHolder
                val song = target.song ?: return
                DownloadHelper.cancelDownload(song)
                showToast(R.string.cancel_download_success)
            }
            9 -> {
                target as AlbumDownloadHolder
                val song = target.song ?: return
                DownloadHelper.deleteDownload(song)
                target.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                showToast(R.string.local_cache_delete_success)
            }
            10 -> {
                target as PlaylistDownloadHolder
                val song = target.song ?: return
                DownloadHelper.cancelDownload(song)
                showToast(R.string.cancel_download_success)
            }
            16 -> {
                target as PlayControlFragment
                val song = target.currentTrack ?: return
                DownloadHelper.deleteDownload(song)
                target.binding.shuffleButton.setImageResource(R.mipmap.icon_24_download_normal)
                showToast(R.string.local_cache_delete_success)
            }
            20 -> {
                // The hosting XixiVerifyActivity is backed out of only when the playback playlist
                // is empty.
                if (PlaybackManager.getInstance().playlist.size == 0) {
                    ((target as app.music.ui.PlayControlFragment).activity as XixiVerifyActivity).onBackPressed()
                }
            }
            21 -> {
                target as LocalDeleteListener
                // Only when the item's width equals 2 is the song also removed through
                // MusicLibraryManager. In every case it is removed from the callback's list, which
                // is fully redrawn.
                val type = target.item.width
                val song = target.entry
                if (type == 2) {
                    MusicLibraryManager.getInstance().removeSongFromPlaylist(target.item, song)
                }

                val productAdapter = target.callback
                productAdapter.items.remove(song)
                productAdapter.notifyDataSetChanged()
            }
            else -> {
                // Any kind not listed above lands here and needs a MenuItemClickListener target;
                // the dialog is dismissed after the toast.
                target as MenuItemClickListener
                DownloadHelper.cancelDownload(target.entry)
                showToast(R.string.cancel_download_success)
                target.dialog.dismiss()
            }
        }
    }

    /**
     * Resolves the string through the application context, so no Activity is needed.
     */
    private fun showToast(message: Int) {
        ToastHelper.showShort(Xixi1App.getAppContext().getString(message))
    }
}
