package app.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u92e_2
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
import kotlin.jvm.internal.u115e_2
import app.ads3.AdManager
import app.ads.HeaderAdapter
import app.analytics.EventLogger
import app.artist.ArtistFragment
import app.base.BaseListAdapter
import app.callback.LoadCallback
import app.common.ViewActionCallback
import app.constant.FragmentTags
import app.constant.PrefKeys
import app.text.StringDecoder
import app.download.CachedCardHolder
import app.download.CachedGridHolder
import app.download.CachedHolder
import app.download.CachedRowHolder
import app.download.DownloadingCardHolder
import app.download.DownloadingGridHolder
import app.download.DownloadingHolder
import app.download.DownloadingRowHolder
import app.event.ListCallback
import app.header.TitleHeader
import app.install.ClickCallback
import app.io.FileChannelSource
import app.layout.RecyclerLayout
import app.listener.HeaderStateListener
import app.listener.OnConfirmListener
import app.listener.OnItemClickListener
import app.listener.RequestCallback
import app.model.ArtistDetail
import app.model.PageResult
import app.model.Section
import app.model.SectionType
import app.model.Song
import app.model.SongGroup
import app.music.ui.ContentFragment
import app.music.ui.SubArtistFragment
import app.music.ui.VerifyContentFragment
import app.musicmenu.CacheMenu
import app.musicmenu.PlayerManager
import app.musicmenu.PlaylistSongMenu
import app.musicmenu.SongMenu
import app.playlist.PlaylistManager
import app.search.SearchFragment
import ui.home.HomeFragment
import app.ui.subalbum.AlbumHeaderFragment
import app.ui.subalbum.AlbumSongsFragment
import core.Logger
import app.util.Prefs
import app.util.ToastUtils
import app.widget.EmptyViewHolder

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object the selected handler acts on.
 */
class TaskCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : RequestCallback,
    OnItemClickListener,
    OnConfirmListener,
    FileChannelSource,
    HeaderStateListener,
    org.chromium.net.u102a_2 {

    override fun onStarted() {
    }

    override fun onComplete() {
        when (kind) {
            1 -> {
                val task = target as DownloadingHolder
                val song = task.song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            2 -> {
                val task = target as CachedHolder
                val song = task.song
                if (song != null) {
                    u115e_2.Վ(song)
                    (task.binding.icon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            4 -> {
                val task = target as CachedRowHolder
                val song = task.song
                if (song != null) {
                    u115e_2.Վ(song)
                    task.binding.icon.setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            6 -> {
                val task = target as CachedCardHolder
                val song = task.song
                if (song != null) {
                    u115e_2.Վ(song)
                    task.binding.icon.setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            8 -> {
                val task = target as CachedGridHolder
                val song = task.song
                if (song != null) {
                    u115e_2.Վ(song)
                    (task.binding.icon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtils.showResource(R.string.local_cache_delete_success)
                }
            }

            3 -> {
                val task = target as DownloadingRowHolder
                val song = task.song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            5 -> {
                val task = target as DownloadingCardHolder
                val song = task.song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            7 -> {
                val task = target as DownloadingGridHolder
                val song = task.song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtils.showResource(R.string.cancel_download_success)
                }
            }

            17 -> {
                val click = target as CacheMenu
                val song = click.entry ?: return
                u115e_2.Վ(song)
                ToastUtils.showResource(R.string.local_cache_delete_success)
                click.dialog.dismiss()
            }

            18 -> {
                PlaylistManager.getInstance().removeSongFromPlaylist(
                    (target as SongMenu).entry
                )
                val confirm = target as SongMenu
                if (confirm.showDelete) {
                    val callback = confirm.callback
                    if (callback != null) {
                        callback.removeItem(confirm.position)
                        callback.refresh()
                    }
                }
                confirm.listener.onComplete()
            }

            16 -> Unit
            else -> {
                PlaylistManager.getInstance().removeSongFromPlaylist(
                    (target as PlaylistSongMenu).entry
                )
                val click = target as PlaylistSongMenu
                val callback = click.callback
                if (callback != null) {
                    callback.removeItem(click.index)
                    callback.refresh()
                }
            }
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream(target as File).channel
    }

    override fun setHeaderVisible(headerImage: View?) {
        if (headerImage != null) {
            val fragment = target as AlbumHeaderFragment
            ((fragment.binding.header as TitleHeader).title as AppCompatTextView).visibility = View.VISIBLE
            (fragment.binding.playHeader as androidx.fragment.app.ua72_2).જ().setBackgroundResource(R.color.black)
        } else {
            val fragment = target as AlbumHeaderFragment
            ((fragment.binding.header as TitleHeader).title as AppCompatTextView).visibility = View.INVISIBLE
            (fragment.binding.playHeader as androidx.fragment.app.ua72_2).જ().setBackgroundResource(R.drawable.shape_header_play_bg)
        }
    }

    override fun onError(error: Throwable?) {
        when (kind) {
            0 -> {
                val listener = target as PagingController
                listener.loading = false
                val loadingView = listener.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    listener.spinAnimator?.end()
                }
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
                (fragment.header.loadingBar as LinearLayoutCompat).visibility = View.GONE
                fragment.spinAnimator?.end()
                (fragment.header.playButton as AppCompatImageView).isClickable = false
                val emptyHolder = fragment.header.emptyHolder as EmptyViewHolder
                (emptyHolder.holderView as LinearLayout).visibility = View.VISIBLE
            }

            else -> {
                val fragment = target as SearchFragment
                SearchFragment.hideLoading(fragment)
                if (error != null && (
                        error is UnknownHostException ||
                            error is SocketTimeoutException ||
                            error is ConnectException ||
                            error is SSLException
                        )
                ) {
                    val networkHolder = fragment.binding.networkErrorView as ViewActionCallback
                    networkHolder.getLinearLayout().visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val listener = target as PagingController
                val loadingView = listener.loadingView
                if (loadingView != null) {
                    loadingView.visibility = View.GONE
                    listener.spinAnimator?.end()
                }

                val page = result as PageResult
                val entries = page.entries
                if (entries != null && entries.size > 0) {
                    listener.addItems(page.entries)
                }
                listener.nextPageToken = page.code
                listener.loading = false
            }

            11 -> {
                try {
                    val fragment = target as ArtistFragment
                    (fragment.header.loadingBar as LinearLayoutCompat).visibility = View.GONE
                    fragment.spinAnimator?.end()

                    val artistResult = result as ArtistDetail
                    ArtistFragment.bindHeader(target as ArtistFragment, artistResult)
                    (target.header.playButton as AppCompatImageView).isClickable = true
                    (target.header.artistName as AppCompatTextView).text = artistResult.link
                    (target.header.toolbar as Toolbar).title = artistResult.link

                    val adapters = ArrayList<BaseListAdapter>()
                    val sections = artistResult.items as List<Section>
                    for (section in sections) {
                        val adapter = SongListAdapter(
                            target.context,
                            target.sourceId
                        )
                        adapter.onClick =
                            ViewActionCallback(this, adapter, 15)
                        adapter.setItems(section.items)
                        adapters.add(adapter)
                    }

                    target.content = SectionAdapter(
                        target.context,
                        0,
                        adapters
                    )
                    target.content.onClick = ClickCallback(this, artistResult, 17)
                    target.content.setItems(artistResult.items)
                    (target.header.recycler as RecyclerView).adapter = target.content
                    target.content.notifyDataSetChanged()

                    val items = artistResult.items
                    if (items == null || items.size == 0) {
                        val emptyHolder = target.header.emptyHolder as EmptyViewHolder
                        (emptyHolder.holderView as LinearLayout).visibility = View.VISIBLE
                    } else {
                        val emptyHolder = target.header.emptyHolder as EmptyViewHolder
                        (emptyHolder.holderView as LinearLayout).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Logger.error(Logger.TAG, e)
                }
            }

            else -> {
                val fragment = target as SearchFragment
                SearchFragment.hideLoading(fragment)

                val items = result as List<SongGroup>
                val adapters = ArrayList<BaseListAdapter>()
                for (item in items) {
                    val adapter = SearchMusicAdapter(
                        fragment.context
                    )
                    adapter.onClick =
                        ClickCallback(this, adapter, 18)
                    adapter.setItems(item.description)
                    adapters.add(adapter)
                }

                fragment.content = SectionAdapter(
                    fragment.context,
                    1,
                    adapters
                )
                fragment.headerDecoration = HeaderAdapter(
                    fragment.context,
                    0
                )

                val grid = (fragment.binding.listLayout as RecyclerLayout).grid as RecyclerView
                fragment.activity
                grid.layoutManager = GridLayoutManager(1)
                val concatParts = arrayOf<u92e_2>(
                    fragment.headerDecoration,
                    fragment.content
                )
                val composite = androidx.recyclerview.widget.ua9c_2(concatParts)
                ((fragment.binding.listLayout as RecyclerLayout).grid as RecyclerView).adapter = composite

                fragment.content.onClick =
                    ListCallback(this, items, 22)
                fragment.content.onLongClick =
                    ViewActionCallback(this, items, 17)
                fragment.content.setItems(items)

                val decoration = fragment.headerDecoration
                if (decoration != null && decoration.holder.size == 0) {
                    fragment.headerDecoration.setHeader("")
                }

                EventLogger.logEvent(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
    }

    override fun updateEmptyState(music: ArrayList<*>?) {
        val fragment = target as VerifyContentFragment
        if (music == null || music.size == 0) {
            val headerView = fragment.binding.emptyView.holder as LinearLayout
            headerView.visibility = View.VISIBLE
        } else {
            val headerView = fragment.binding.emptyView.holder as LinearLayout
            headerView.visibility = View.GONE
        }
    }

    override fun onItemClick(index: Int) {
        when (kind) {
            9 -> {
                val fragment = target as AlbumSongsFragment
                if (fragment.adapter.holder == null || index == -1) return
                val song = fragment.adapter.getItem(index) as Song
                val activity = fragment.activity as UserActivity
                activity.showDetailFragment(song, fragment.playlistId)
            }

            12 -> {
                val fragment = target as HomeFragment
                val section = fragment.adapter.getItem(index) as Section
                if (section.status != SectionType.SONGS) return
                PlayerManager.getInstance()
                fragment.getString(R.string.listen_now)
                val sharedPreferences = Prefs.prefs()
                val randomOrder = sharedPreferences.getInt(PrefKeys.PLAY_MODE, 0)
                if (randomOrder == 0) {
                    val current = fragment.adapter.getItem(index) as Section
                    if (current.items.size > 0) {
                        val queueSongs = (fragment.adapter.getItem(index) as Section).items
                        val managerRef = PlayerManager.getInstance()
                        managerRef.setQueue(0, queueSongs)
                    }
                } else {
                    val current = fragment.adapter.getItem(index) as Section
                    if (current.items.size > 0) {
                        val shuffledSongs = (fragment.adapter.getItem(index) as Section).items
                        val managerRef = PlayerManager.getInstance()
                        managerRef.setShuffledQueue(shuffledSongs)
                    }
                }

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
                PlayerManager.getInstance()
                val fragment = target as SubArtistFragment
                val title = fragment.detail.title
                val managerRef = PlayerManager.getInstance()
                managerRef.setQueue(index, fragment.content.songs)
                val activity = fragment.activity as XixiVerifyActivity
                activity.showFragment(ContentFragment(), FragmentTags.CONTENT)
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
