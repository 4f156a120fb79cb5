/*
 * Handles callbacks for the music screens through one class: the constructor's kind number picks
 * which branch of each callback method runs, and target is cast to whatever that branch expects,
 * so a kind paired with the wrong target fails with a ClassCastException. Completion events cancel
 * or delete song downloads and update rows, loading results fill the search, playlist and artist
 * screens, and item clicks build playback queues and open player or detail screens. Several
 * branches hand this instance on to new listener objects with their own kind numbers. The
 * sticky-header and file-channel methods ignore kind and use target directly.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uband.mp3.and.R
import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import javax.net.ssl.SSLException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.download.DownloadHelper
import app.ads3.AdManager
import header.HeaderDecoration as HeaderAdapter
import app.music.util.AnalyticsUtils as EventLogger
import app.artist.ArtistFragment
import app.base.BaseListAdapter
import app.callback.LoadCallback
import app.shared.Holder as ViewActionCallback
import app.constant.FragmentTags
import ads.tracking.EventKeyConstants
import app.text.StringDecoder
import app.adapter2.AlbumDownloadHolder
import app.adapter2.ArtistItemHolder
import app.adapter2.AudioItemHolder
import app.adapter2.FavoriteSongHolder
import app.adapter2.PlaylistItemHolder
import app.adapter2.RingtoneItemHolder
import app.adapter2.SongDownloadHolder
import app.adapter2.VideoItemHolder
import app.ads2.AdListenerHolder as ListCallback
import app.install.TaskHandler as ClickCallback
import panels.PanelBinding as RecyclerLayout
import holder.MultiBinding
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout.OnStickyChangeListener as HeaderStateListener
import app.callback.ActionListener as OnConfirmListener
import app.callback.ItemListener
import app.callback.AdCloseCallback as OnItemClickListener
import app.callback.AdCallback as RequestCallback
import app.model.Group as ArtistDetail
import app.model.SearchResult as PageResult
import app.model.Movie as Section
import app.model.ItemType
import app.model.Content as Song
import app.model.MediaItem as SongGroup
import app.music.ui.PlayControlFragment
import app.music.ui.SubArtistFragment
import app.music.ui.VerifyContentFragment
import app.musicmenu.MenuItemClickListener
import app.musicmenu.PlaybackManager
import app.musicmenu.ActionClickListener
import app.musicmenu.DeleteConfirmListener
import app.offline.MusicLibraryManager
import app.search.SearchFragment
import ui.home.HomeFragment
import app.ui.subalbum.SubAlbumFragment
import app.listener.AdListener2
import app.ui.header.MediaEventRelay
import app.emptyview.EmptyViewBinding as EmptyViewHolder
import core.Logger
import app.core.AppPrefs as Prefs
import app.core.ToastHelper as ToastUtils

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object the selected handler acts on.
 */
class TaskCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : RequestCallback,
    OnItemClickListener,
    OnConfirmListener,
    ItemListener,
    HeaderStateListener,
    org.chromium.net.FileChannelProvider {

    /**
     * Has no body and is not an override, so nothing reacts to a start event here.
     */
    fun onStarted() {
    }

    /**
     * Kinds 1, 3, 5 and 7 cancel a running download, kinds 2, 4, 6 and 8 delete a finished one and
     * reset the row's icon, kinds 17 and 18 and any other unlisted kind act on library entries,
     * and kind 16 does nothing; a holder with a null song makes its branch do nothing at all, not
     * even the toast.
     */
    override fun onComplete() {
        when (kind) {
            1 -> {
                val task = target as AudioItemHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            2 -> {
                // Unlike the cancel kinds, this deletes the stored download and puts the plain
                // download icon back, so the row shows as not downloaded without waiting for a
                // rebind.
                val task = target as RingtoneItemHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    (task.binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            4 -> {
                val task = target as PlaylistItemHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    task.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            6 -> {
                val task = target as VideoItemHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    task.binding.downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            8 -> {
                val task = target as ArtistItemHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    (task.binding.ဪ as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            3 -> {
                val task = target as FavoriteSongHolder
                val song = task.item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            5 -> {
                // This holder exposes its song as song rather than item, as does the album holder
                // in kind 7.
                val task = target as SongDownloadHolder
                val song = task.song
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            7 -> {
                val task = target as AlbumDownloadHolder
                val song = task.song
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            17 -> {
                val click = target as MenuItemClickListener
                // A null entry returns before the dismiss call, so the dialog stays open in that
                // case.
                val song = click.entry ?: return
                DownloadHelper.deleteDownload(song)
                ToastUtils.showResource(R.string.local_cache_delete_success)
                click.dialog.dismiss()
            }

            18 -> {
                // The queued download is cancelled before showDelete is checked, so cancellation
                // happens even when the row stays in the list.
                MusicLibraryManager.getInstance().cancelQueuedDownload(
                    (target as DeleteConfirmListener).entry
                )
                val confirm = target as DeleteConfirmListener
                // The row is removed only when showDelete is set and a callback is attached;
                // removeAt is followed by refresh so the list redraws without that position.
                if (confirm.showDelete) {
                    val callback = confirm.callback
                    if (callback != null) {
                        callback.removeAt(confirm.position)
                        callback.refresh()
                    }
                }
                // The confirm listener's own completion listener is notified in every case,
                // whether or not a row was removed.
                confirm.listener.onComplete()
            }

            16 -> Unit
            else -> {
                // Every kind not named above, for example 0 or 9 to 15, lands here and treats
                // target as an ActionClickListener.
                MusicLibraryManager.getInstance().cancelQueuedDownload(
                    (target as ActionClickListener).entry
                )
                val click = target as ActionClickListener
                val callback = click.callback
                // a list whose library listener has already dropped the song keeps its other rows
                if (callback != null && callback.items.contains(click.entry)) {
                    // Removal goes by the stored index; the contains check only confirms that the
                    // entry is still in the list.
                    callback.removeAt(click.index)
                    callback.refresh()
                }
            }
        }
    }

    /**
     * Opens a fresh FileInputStream on the target file each call; a missing file throws
     * FileNotFoundException, and the caller owns the returned channel and must close it, which
     * also closes the stream.
     */
    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        return FileInputStream(target as File).channel
    }

    /**
     * A non-null headerImage means a view has become sticky: the state text shows and that view
     * turns black. Null means nothing is sticky now: the text is set INVISIBLE, keeping its layout
     * space, and the previous sticky view gets its play background back.
     */
    override fun onStickyChange(oldStickyView: View?, headerImage: View?) {
        if (headerImage != null) {
            val fragment = target as SubAlbumFragment
            ((fragment.binding.headerLayout as MediaEventRelay).state as AppCompatTextView).visibility = View.VISIBLE
            headerImage.setBackgroundResource(R.color.black)
        } else {
            val fragment = target as SubAlbumFragment
            ((fragment.binding.headerLayout as MediaEventRelay).state as AppCompatTextView).visibility = View.INVISIBLE
            oldStickyView?.setBackgroundResource(R.drawable.shape_header_play_bg)
        }
    }

    /**
     * Every branch hides its loading indicator first, and then each decides differently whether
     * the error counts as a network failure.
     */
    override fun onError(error: Throwable?) {
        when (kind) {
            0 -> {
                val listener = target as SearchPlaylistAdapter
                // Clearing loading lets the adapter request the next page again after a failure.
                listener.loading = false
                val loadingView = listener.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    listener.spinAnimator?.end()
                }
                // A null error or any error other than the three network types redraws the list. A
                // SocketTimeoutException skips the redraw, while an IllegalStateException or a
                // null error triggers it. SSLException is not singled out here.
                if (error == null || (
                        error !is UnknownHostException &&
                            error !is SocketTimeoutException &&
                            error !is ConnectException
                        )
                ) {
                    listener.notifyDataSetChanged()
                }
            }

            11 -> {
                val fragment = target as ArtistFragment
                (fragment.binding.loadingLayout as LinearLayoutCompat).visibility = View.GONE
                fragment.spinAnimator?.end()
                (fragment.binding.channelPlay as AppCompatImageView).isClickable = false
                val emptyHolder = fragment.binding.emptyBinding as EmptyViewHolder
                (emptyHolder.getRoot() as LinearLayout).visibility = View.VISIBLE
            }

            else -> {
                val fragment = target as SearchFragment
                SearchFragment.hideLoading(fragment)
                // Only network-type errors, now including SSLException, reveal the network layout;
                // a null error or any other type leaves that layout's visibility unchanged.
                if (error != null && (
                        error is UnknownHostException ||
                            error is SocketTimeoutException ||
                            error is ConnectException ||
                            error is SSLException
                        )
                ) {
                    val networkHolder = fragment.binding!!.networkLayout as MultiBinding
                    networkHolder.getRoot().visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The result's type depends on kind: a page result for 0, an artist detail for 11 and a list
     * of song groups otherwise.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val listener = target as SearchPlaylistAdapter
                val loadingView = listener.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    listener.spinAnimator?.end()
                }

                val page = result as PageResult
                val entries = page.entries
                // Entries are appended only when the page has at least one, so a null or empty
                // page adds nothing.
                if (entries != null && entries.size > 0) {
                    listener.addItems(page.entries)
                }
                // The token is stored even when the page had no entries, and loading is cleared
                // only after it, so the next request uses the new token.
                listener.nextPageToken = page.code
                listener.loading = false
            }

            11 -> {
                // Every step of the artist branch sits in this try, so a failed cast or a null
                // field is only logged, and views updated before the failure keep their new state.
                try {
                    val fragment = target as ArtistFragment
                    (fragment.binding.loadingLayout as LinearLayoutCompat).visibility = View.GONE
                    fragment.spinAnimator?.end()

                    val artistResult = result as ArtistDetail
                    ArtistFragment.bindHeader(target as ArtistFragment, artistResult)
                    (target.binding.channelPlay as AppCompatImageView).isClickable = true
                    (target.binding.playlistName as AppCompatTextView).text = artistResult.title
                    (target.binding.toolbar as Toolbar).title = artistResult.title

                    // One MusicChannelResultAdapter is built per section, each with a callback of
                    // kind 15 that points back here, and the list of them is handed to
                    // MusicDetailAdapter. Its second argument is 0 here and 1 in the search
                    // branch.
                    val adapters = ArrayList<BaseListAdapter>()
                    val sections = artistResult.items as List<Section>
                    for (section in sections) {
                        val adapter = MusicChannelResultAdapter(
                            target.requireContext(),
                            target.sourceId
                        )
                        adapter.listener =
                            ViewActionCallback(this, adapter, 15)
                        adapter.setItems(section.items)
                        adapters.add(adapter)
                    }

                    target.content = MusicDetailAdapter(
                        target.context,
                        0,
                        adapters
                    )
                    // The top-level adapter's listener has kind 17 and holds the whole artist
                    // result, not a single section.
                    target.content.listener = ClickCallback(this, artistResult, 17)
                    target.content.setItems(artistResult.items)
                    (target.binding.gridView as RecyclerView).adapter = target.content
                    target.content.notifyDataSetChanged()

                    val items = artistResult.items
                    // The empty view follows the section count: zero sections show it, and for
                    // example three sections hide it.
                    if (items == null || items.size == 0) {
                        val emptyHolder = target.binding.emptyBinding as EmptyViewHolder
                        (emptyHolder.getRoot() as LinearLayout).visibility = View.VISIBLE
                    } else {
                        val emptyHolder = target.binding.emptyBinding as EmptyViewHolder
                        (emptyHolder.getRoot() as LinearLayout).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Logger.error(Logger.TAG, e)
                }
            }

            else -> {
                // Each song group becomes its own SearchMusicAdapter with a kind-18 listener, and
                // MusicDetailAdapter combines them.
                val fragment = target as SearchFragment
                SearchFragment.hideLoading(fragment)

                val items = result as List<SongGroup>
                val adapters = ArrayList<BaseListAdapter>()
                for (item in items) {
                    val adapter = SearchMusicAdapter(
                        fragment.context
                    )
                    adapter.listener =
                        ClickCallback(this, adapter, 18)
                    adapter.setItems(item.items)
                    adapters.add(adapter)
                }

                fragment.pendingRequest = MusicDetailAdapter(
                    fragment.context,
                    1,
                    adapters
                )
                fragment.placeholderAdapter = HeaderAdapter(
                    fragment.context,
                    0
                )

                val grid = (fragment.binding!!.resultLayout as RecyclerLayout).musicRecycler as RecyclerView
                fragment.activity
                // A GridLayoutManager with a span count of 1 lays the results out as a single
                // column.
                grid.layoutManager = GridLayoutManager(fragment.context, 1)
                // The header adapter comes first in the ConcatAdapter, so its rows appear above
                // the search results.
                val concatParts = arrayOf<RecyclerView.Adapter<*>>(
                    fragment.placeholderAdapter!!,
                    fragment.pendingRequest!!
                )
                val composite = androidx.recyclerview.widget.ConcatAdapter(*concatParts)
                grid.adapter = composite

                // Both listeners and the items use the same result list that the child adapters
                // were built from.
                fragment.pendingRequest!!.listener =
                    ListCallback(this, items, 22)
                fragment.pendingRequest!!.onLongClick =
                    ViewActionCallback(this, items, 17)
                fragment.pendingRequest!!.setItems(items)

                val decoration = fragment.placeholderAdapter
                // The query is set only while the header adapter is empty, so existing header rows
                // are left alone.
                if (decoration != null && decoration.items.size == 0) {
                    decoration.setQuery("")
                }

                // Logs a screen event whose name comes from StringDecoder.
                EventLogger.logScreenEvent(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
    }

    /**
     * Only kind 15 reacts. A null or empty list shows the empty layout, and any other list hides
     * it.
     */
    override fun onItemsLoaded(music: ArrayList<*>?) {
        if (kind != 15) return
        val fragment = target as VerifyContentFragment
        if (music == null || music.size == 0) {
            val headerView = (fragment.binding.emptyLayout as AdListener2).root as LinearLayout
            headerView.visibility = View.VISIBLE
        } else {
            val headerView = (fragment.binding.emptyLayout as AdListener2).root as LinearLayout
            headerView.visibility = View.GONE
        }
    }

    override fun onItemClick(index: Int) {
        when (kind) {
            9 -> {
                val fragment = target as SubAlbumFragment
                // An index of -1 or a missing loader means there is nothing to open, so the click
                // is ignored.
                if (fragment.songLoader == null || index == -1) return
                val song = fragment.songLoader.getItem(index) as Song
                val activity = fragment.activity as UserActivity
                activity.showSongDetail(song, fragment.playlistId)
            }

            12 -> {
                val fragment = target as HomeFragment
                val section = fragment.adapter.getItem(index) as Section
                // Only song sections start playback; a click on a section of any other type is
                // ignored.
                if (section.kind != ItemType.SONG) return
                PlaybackManager.getInstance()
                fragment.getString(R.string.listen_now)
                val sharedPreferences = Prefs.prefs()
                // A stored value of 0, which is also the default when nothing is stored, queues
                // the section in order from its first song. Any other value, such as 2, hands the
                // same songs to setShuffledQueue.
                val randomOrder = sharedPreferences.getInt(EventKeyConstants.EVENT_KEY_03, 0)
                if (randomOrder == 0) {
                    val current = fragment.adapter.getItem(index) as Section
                    if (current.items.size > 0) {
                        val queueSongs = (fragment.adapter.getItem(index) as Section).items
                        val managerRef = PlaybackManager.getInstance()
                        managerRef.setQueue(0, queueSongs)
                    }
                } else {
                    val current = fragment.adapter.getItem(index) as Section
                    if (current.items.size > 0) {
                        val shuffledSongs = (fragment.adapter.getItem(index) as Section).items
                        val managerRef = PlaybackManager.getInstance()
                        managerRef.setShuffledQueue(shuffledSongs)
                    }
                }

                // Navigation and the ad request run even when the section had no songs and no
                // queue was set.
                val activity = fragment.activity as UserActivity
                activity.showHomeFragment()
                AdManager.getInstance().loadAppOpenAd(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    LoadCallback(this, 22)
                )
            }

            else -> {
                PlaybackManager.getInstance()
                val fragment = target as SubArtistFragment
                val title = fragment.item.title
                val managerRef = PlaybackManager.getInstance()
                // Playback starts at the clicked position: index 3 starts with the fourth song of
                // the adapter's list, and the earlier songs stay in the queue.
                managerRef.setQueue(index, fragment.adapter.items as List<Song>)
                val activity = fragment.activity as XixiVerifyActivity
                // The player screen opens under the CONTENT tag and then requests an app-open ad
                // with a kind-27 load callback, where the home branch uses kind 22.
                activity.showFragment(PlayControlFragment(), FragmentTags.CONTENT)
                AdManager.getInstance().loadAppOpenAd(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    LoadCallback(this, 27)
                )
            }
        }
    }
}
