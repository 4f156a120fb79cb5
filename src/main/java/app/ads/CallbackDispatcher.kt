package app.ads

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.ua72_2
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.manager.u11ce_2
import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.download.DownloadService
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.LinkedHashSet

import kotlin.jvm.internal.u115e_2

import app.ads3.AdManager
import adloader.NativeAdLoader

import analytics.EventReporter

import cache.CacheUtil

import callback.ActionListener
import callback.AdCallback
import callback.AdCloseCallback
import callback.ItemListener

import codec.StringCodec

import databinding.EmptyViewBinding

import dbcore.SqlDatabase
import dbstatement.StatementPool

import discover.CategoryListFragment
import discover.CoverTarget
import discover.PlaylistDetailFragment

import downloaddao.DownloadDaoImpl
import downloader.DownloadListener
import downloader.DownloadTask
import downloadrecord.DownloadRecord
import downloads.DownloadedFragment
import downloadstore.DownloadStore

import format.SizeFormatter

import home.GenrePage
import home.HomeAdapter
import home.MoreListPage
import home.RecommendPage

import imageoptions.ImageOptions
import imaging.ImageTransformation

import library.LibraryFragment

import model.CategoryResult
import model.CategoryType
import model.DownloadProgress
import model.HomeSection
import model.PagedSongs
import model.PlaylistDetail
import model.SectionType
import model.Song

import player.SongMoreDialog

import app.ui.subalbum.SettingsFragment

import songlist.AlbumSongAdapter
import songlist.ArtistSongAdapter
import songlist.ChartSongAdapter
import songlist.HistorySongAdapter
import songlist.PlaylistSongAdapter
import songlist.RecommendSongAdapter
import songlist.SearchSongAdapter
import songlist.SongAdapter

import sqlitedb.SqlStatement

import ui.DelayedAction
import ui.SongActionSheet
import ui.UserPrefs

import util.LogUtil
import util.StringUtil
import util.ToastUtil

import verify.VerifyChoiceFragment
import verify.VerifyIntroFragment
import verify.VerifyResultFragment

import verifyflow.VerifyPage

/**
 * Shared callback object; [kind] selects which screen or service [target] is and how each callback is handled.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) :
    DownloadListener,
    AdCallback,
    ActionListener,
    ItemListener,
    AdCloseCallback,
    ActivityResultCallback<ActivityResult> {

    constructor(kind: Int) : this(if (kind == 26) LinkedHashSet<Any>() else null, kind)

    override fun onError(error: Throwable) {
        when (kind) {
            4 -> {
                val holder = target as u11ce_2
                if (holder.ภ) {
                    (holder.ۦ as ObjectAnimator?)?.end()
                }

                val adapter = (target as u11ce_2).Ꭾ as HomeAdapter
                adapter.refreshing = false
                if ((target as u11ce_2).ภ &&
                    (error is ConnectException || error is SocketTimeoutException)
                ) {
                    ToastUtil.show(adapter.context.getString(R.string.refresh_error))
                }
            }
            5 -> {
                val page = target as MoreListPage
                page.loading = false
                page.onLoadFailed()
            }
            6 -> (target as GenrePage).loading = false
            15 -> {
                (target as CategoryListFragment).let {
                    it.binding.loadingLayout.let { l -> (l as LinearLayoutCompat).visibility = View.GONE }
                    it.loadingAnimator?.end()
                }
                (target as CategoryListFragment).listAdapter.notifyDataSetChanged()
            }
            16 -> {
                (target as PlaylistDetailFragment).let {
                    it.binding.loadingLayout.let { l -> (l as LinearLayoutCompat).visibility = View.GONE }
                    it.loadingAnimator?.end()
                }
                (target as PlaylistDetailFragment).run {
                    ((binding.emptyView as EmptyViewBinding).layout as LinearLayout).visibility = View.VISIBLE
                    (binding.recyclerView as RecyclerView).visibility = View.GONE
                    (binding.recyclerView as RecyclerView).visibility = View.GONE
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                val holder = target as u11ce_2
                if (holder.ภ) {
                    (holder.ۦ as ObjectAnimator?)?.end()
                }
                ((target as u11ce_2).Ꭾ as HomeAdapter).refreshing = false

                val list = result as List<Song>
                if (list.size > 0) {
                    val adapter = (target as u11ce_2).Ꭾ as HomeAdapter
                    adapter.hasGuessSection = true
                    val section = HomeSection()
                    section.type = SectionType.GUESS
                    section.title = adapter.context.getString(R.string.guess_music)
                    val current = (target as u11ce_2).Ꭾ as HomeAdapter
                    section.tag = current.homeInfo.tag
                    section.items = list
                    // the guess section goes after the top section when there is one
                    var position = 1
                    for (item in current.sections as ArrayList<HomeSection>) {
                        if (item.type == SectionType.TOP) {
                            position = 2
                            break
                        }
                    }
                    val latest = target as u11ce_2
                    if (latest.ภ) {
                        val homeAdapter = latest.Ꭾ as HomeAdapter
                        section.viewType = homeAdapter.resolveViewType(section)
                        homeAdapter.sections.set(position, section)
                        homeAdapter.notifyItemChanged(position)
                    } else {
                        (latest.Ꭾ as HomeAdapter).insertSection(position, section)
                    }
                }
            }
            5 -> {
                val data = result as PagedSongs
                val songs = data.songs
                if (songs != null && songs.size > 0) {
                    (target as MoreListPage).appendItems(data.songs)
                }
                (target as MoreListPage).apply {
                    nextPageToken = data.nextPageToken
                    loading = false
                }
            }
            6 -> {
                val categories = result as List<CategoryResult>
                for (category in categories) {
                    if (category.type == CategoryType.PRIMARY) {
                        val page = target as GenrePage
                        page.continuation = category.continuation
                        page.appendItems(category.items)
                    }
                }
                (target as GenrePage).loading = false
            }
            15 -> {
                (target as CategoryListFragment).let {
                    it.binding.loadingLayout.let { l -> (l as LinearLayoutCompat).visibility = View.GONE }
                    it.loadingAnimator?.end()
                }
                if (result != null) {
                    val l = result as List<Song>
                    if (l.size > 0) {
                        (target as CategoryListFragment).let {
                            (it.binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                            it.listAdapter.setData(l)
                            it.listAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                }
                (target as CategoryListFragment).let {
                    ((it.binding.emptyView as EmptyViewBinding).layout as LinearLayout).visibility = View.GONE
                }
            }
            16 -> {
                (target as PlaylistDetailFragment).let {
                    it.binding.loadingLayout.let { l -> (l as LinearLayoutCompat).visibility = View.GONE }
                    it.loadingAnimator?.end()
                }
                val data = result as PlaylistDetail?
                (target as PlaylistDetailFragment).run {
                    try {
                        val sum = if (data != null) data.songs.size else 0
                        ((binding.header as ua72_2).ม as AppCompatTextView).text = String.format(
                            getString(R.string.play_all),
                            sum
                        )
                        if (!StringUtil.isEmpty(data!!.title)) {
                            (binding.titleText as AppCompatTextView).text = data.title
                        }
                        if (!StringUtil.isEmpty(data.description)) {
                            (binding.descriptionText as AppCompatTextView).text = data.description
                        }
                        val builder = (Glide.with(context!!.applicationContext)
                            .load(data.coverUrl)
                            .timeout(30000) as RequestBuilder<Drawable>)
                            .apply(ImageOptions.transformOf(ImageTransformation(10)))
                        builder.ൔ(CoverTarget(this, 0), builder)
                    } catch (e: Exception) {
                        LogUtil.logException(StringCodec.decode(byteArrayOf(), byteArrayOf()), e)
                    }
                }
                val songs = data?.songs
                (target as PlaylistDetailFragment).run {
                    if (songs != null && songs.size != 0) {
                        (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                        (binding.header as ua72_2).જ().visibility = View.VISIBLE
                        ((binding.emptyView as EmptyViewBinding).layout as LinearLayout).visibility = View.GONE
                        songAdapter.setData(songs)
                        songAdapter.notifyDataSetChanged()
                        nativeAd?.refresh()
                    } else {
                        ((binding.emptyView as EmptyViewBinding).layout as LinearLayout).visibility = View.VISIBLE
                        (binding.recyclerView as RecyclerView).visibility = View.GONE
                        (binding.recyclerView as RecyclerView).visibility = View.GONE
                    }
                }
            }
            else -> {
                (target as RecommendPage).setItems(result as List<Song>)
            }
        }
    }

    override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long, progress: Int) {
        val record = task.tag as DownloadRecord? ?: return
        LogUtil.info(
            LogUtil.TAG,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                task.id +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.id +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.title +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                currentOffset +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                totalLength +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                progress
        )
        if (progress != (target as DownloadService).lastProgress && progress >= 0) {
            record.currentOffset = currentOffset
            record.totalLength = totalLength
            record.progress = progress
            DownloadStore.getInstance().update(record)
            val msg = Message()
            val bundle = Bundle()
            (target as DownloadService).progress = DownloadProgress(
                record.recordId,
                totalLength,
                currentOffset,
                record.id,
                progress
            )
            bundle.putParcelable(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                (target as DownloadService).progress
            )
            msg.data = bundle
            (target as DownloadService).handler.sendMessage(msg)
        }
        (target as DownloadService).lastProgress = progress
    }

    override fun onFailed(task: DownloadTask, code: Int, message: String) {
        val record = task.tag as DownloadRecord? ?: return
        LogUtil.error(
            LogUtil.TAG,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.title +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                code +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                message
        )
        record.status = -1
        if (code == 1001) {
            record.failReason = (target as DownloadService).getString(R.string.download_fail_space)
            ToastUtil.show((target as DownloadService).getString(R.string.download_fail_space))
        }
        if (code == 1004) {
            record.failReason = (target as DownloadService).getString(R.string.download_fail_net)
        }
        DownloadStore.getInstance().update(record)
        (target as DownloadService).apply {
            downloading = false
            currentTask = null
            retryCount = 0
            startNext()
        }
        EventReporter.reportDownloadError(message, record.id)
    }

    override fun onItemsLoaded(items: ArrayList<*>?) {
        if (items != null && items.size == 0) {
            ((target as LibraryFragment).binding.emptyView as EmptyViewBinding).let {
                (it.layout as LinearLayout).visibility = View.VISIBLE
            }
        } else {
            (target as LibraryFragment).nativeAd?.refresh()
        }
    }

    override fun onCancel() {}

    override fun onActivityResult(result: ActivityResult?) {
        (target as VerifyIntroFragment).binding.root.postDelayed(DelayedAction(this, 1), 200L)
    }

    override fun onCompleted(item: DownloadTask) {
        (item.tag as DownloadRecord?)?.apply {
            filePath = item.file.toString()
            currentOffset = item.totalSize
            finishTime = System.currentTimeMillis()
            status = 2
            DownloadStore.getInstance().update(this)
            DownloadStore.getInstance().saveCompleted(this)
            ToastUtil.showSuccess(
                String.format(
                    Xixi1App.getApp().getString(R.string.download_success_hint),
                    this.title
                )
            )
            (target as DownloadService).apply {
                downloading = false
                currentTask = null
                retryCount = 0
                startNext()
            }
            val bundle = Bundle()
            bundle.putString(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                this.id
            )
            EventReporter
                .logEvent(
                    bundle,
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
            LogUtil.info(
                LogUtil.TAG,
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                    this.title +
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    override fun onOptionSelected(pos: Int) {
        val prefs = UserPrefs.getInstance()
        val current = (target as VerifyChoiceFragment).currentChoice.value
        UserPrefs.getInstance().saveSelection(pos, (target as VerifyChoiceFragment).selectedChoice.value)
        val verifyActivity = (target as VerifyChoiceFragment).activity as XixiVerifyActivity
        verifyActivity.showFragment(VerifyResultFragment(), VerifyPage.RESULT)
        AdManager.getInstance()
            .loadAd(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                ActionDispatcher(this, 28)
            )
    }

    override fun onConfirm() {
        when (kind) {
            7 -> {
                val song = (target as SongAdapter).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                }
            }
            8 -> {
                val song = (target as PlaylistSongAdapter).song
                if (song != null) {
                    u115e_2.Վ(song)
                    ((target as PlaylistSongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showRes(R.string.local_cache_delete_success)
                }
            }
            9 -> {
                val song = (target as AlbumSongAdapter).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                }
            }
            10 -> {
                val song = (target as ArtistSongAdapter).song
                if (song != null) {
                    u115e_2.Վ(song)
                    ((target as ArtistSongAdapter).binding.downloadStateIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showRes(R.string.local_cache_delete_success)
                }
            }
            11 -> {
                val song = (target as ChartSongAdapter).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                }
            }
            12 -> {
                val song = (target as SearchSongAdapter).song
                if (song != null) {
                    u115e_2.Վ(song)
                    ((target as SearchSongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showRes(R.string.local_cache_delete_success)
                }
            }
            13 -> {
                val song = (target as RecommendSongAdapter).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                }
            }
            14 -> {
                val song = (target as HistorySongAdapter).song
                if (song != null) {
                    u115e_2.Վ(song)
                    ((target as HistorySongAdapter).binding.downloadButton as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showRes(R.string.local_cache_delete_success)
                }
            }
            18 -> {
                val song = (target as SongMoreDialog).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                    (target as SongMoreDialog).close()
                }
            }
            19 -> {
                // delete all download records in one transaction
                val dao: DownloadDaoImpl = DownloadStore.getInstance().appDatabase.downloadDao()
                val db = dao.database
                (db as SqlDatabase).assertNotOnMainThread()
                val statementPool = dao.deleteAllStatement as StatementPool
                val statement: SqlStatement = statementPool.acquire()
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statementPool.release(statement)
                }
                val fragment = target as DownloadedFragment
                val tag = DownloadedFragment.TAG
                fragment.refresh()
            }
            20 -> {
                val dir = CacheUtil.getCacheDir()
                if (dir.isDirectory) {
                    val files = dir.listFiles()
                    for (tmp in files) {
                        tmp.delete()
                    }
                }
                val fragment = target as SettingsFragment
                val page = SettingsFragment.PAGE
                val size = CacheUtil.getCacheSize()
                fragment.cacheSize = size
                (fragment.binding.cacheSizeText as TextView).text = SizeFormatter.format(size)
                ToastUtil.showSuccess((target as SettingsFragment).getString(R.string.cache_cleared))
            }
            23 -> {
                val song = (target as SongActionSheet).song
                if (song != null) {
                    u115e_2.ঙ(song)
                    ToastUtil.showRes(R.string.cancel_download_success)
                    (target as SongActionSheet).dialog.dismiss()
                }
            }
            else -> {
                val song = (target as SongActionSheet).song
                if (song != null) {
                    u115e_2.Վ(song)
                    ToastUtil.showRes(R.string.local_cache_delete_success)
                    (target as SongActionSheet).dialog.dismiss()
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: CallbackDispatcher? = null

        @JvmStatic
        fun getInstance(): CallbackDispatcher {
            if (instance == null) {
                instance = CallbackDispatcher(1)
            }
            return instance!!
        }
    }
}
