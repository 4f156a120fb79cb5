/*
 * Routes callbacks from downloads, paged loaders, confirmation dialogs, an activity result and
 * item clicks to whatever object is held in target, with kind deciding how target is cast and
 * which branch runs. Each instance is built for a single purpose: the constructor's kind is fixed,
 * and every callback casts target to the class that kind expects. Download callbacks update the
 * shared DownloadRecord carried in the task's tag, persist it through DownloadStore, then reset
 * DownloadService's busy state and call startNext so the queue advances. The other callbacks
 * update adapter, page or dialog state, and show a toast where a user action finished.
 */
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
import androidx.recyclerview.widget.RecyclerView

import com.uband.mp3.and.R

import huam.hero.offline.roplix.Xixi1App
import huam.hero.offline.roplix.download.DownloadService
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.LinkedHashSet

import app.download.DownloadHelper

import app.ads3.AdManager
import app.model.Content
import app.music.ui.VerifyContentFragment
import app.music.ui.PlayControlFragment
import app.constant.FragmentTags
import app.musicmenu.PlaybackManager

import app.music.util.AnalyticsUtils as EventReporter

import cache.CacheUtil

import app.callback.ActionListener
import app.callback.AdCallback
import app.callback.AdCloseCallback
import app.callback.ItemListener

import app.text.StringDecoder as StringCodec




import downloader.DownloadListener
import app.request.AdLoadListener as DownloadTask
import data.records.SessionRecord as DownloadRecord
import app.offline.MusicLibraryManager as DownloadStore

import format.SizeFormatter

import app.adapter.SearchResultAdapter as GenrePage
import app.adapter.AlbumAudioAdapter as MoreListPage



import app.model.MediaItem as CategoryResult
import app.model.ItemType as CategoryType
import model.DownloadProgress
import app.model.SearchResult as PagedSongs
import app.model.Content as Song

import app.player.ui.PlayControlFragment as SongMoreDialog

import settings.SettingsFragment

import app.adapter2.PlaylistItemHolder as AlbumSongAdapter
import app.adapter2.StatusItemHolder as ArtistSongAdapter
import app.adapter2.VideoItemHolder as ChartSongAdapter
import app.adapter2.PlaylistDownloadHolder as HistorySongAdapter
import app.adapter2.MusicItemHolder as PlaylistSongAdapter
import app.adapter2.ArtistItemHolder as RecommendSongAdapter
import app.adapter2.CoverDownloadHolder as SearchSongAdapter
import app.adapter2.RingtoneItemHolder as SongAdapter


import ui.DelayedAction
import app.musicmenu.MenuItemClickListener as SongActionSheet

import app.core.Logger2 as LogUtil
import app.core.StringUtils as StringUtil
import app.core.ToastHelper as ToastUtil

import app.music.ui.HomeFragment as VerifyIntroFragment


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

    /**
     * Secondary constructor: kind 26 gets a fresh empty LinkedHashSet as its target, while every
     * other kind starts with a null target that must be set before a callback casts it.
     */
    constructor(kind: Int) : this(if (kind == 26) LinkedHashSet<Any>() else null, kind)

    /**
     * Clears loading flags so a later scroll can try again; kind 5 also sets hasMore to false so
     * that page stops asking for more, and kind 6 only clears loadingMore. Other kinds ignore the
     * error.
     */
    override fun onError(error: Throwable) {
        when (kind) {
            5 -> {
                val page = target as MoreListPage
                page.loading = false
                page.hasMore = false
            }
            6 -> (target as GenrePage).loadingMore = false
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                val data = result as PagedSongs
                val songs = data.entries
                // Items are added only when the page returned at least one entry, but sourceId and
                // loading are updated in every case, so an empty page still ends the load.
                if (songs != null && songs.size > 0) {
                    (target as MoreListPage).addItems(data.entries)
                }
                (target as MoreListPage).apply {
                    // A null code is stored as an empty string, so sourceId is never null.
                    sourceId = data.code ?: ""
                    loading = false
                }
            }
            6 -> {
                val categories = result as List<CategoryResult>
                for (category in categories) {
                    // Only VIDEO categories feed the genre page; for each match, sourceTag is
                    // overwritten, so after several matches the last one's extra is kept.
                    if (category.kind == CategoryType.VIDEO) {
                        val page = target as GenrePage
                        page.sourceTag = category.extra ?: ""
                        page.addItems(category.items)
                    }
                }
                (target as GenrePage).loadingMore = false
            }
            else -> {
                (target as AdCallback).onSuccess(result)
            }
        }
    }

    override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long, progress: Int) {
        // The task's tag must be a DownloadRecord; with no tag the method returns before logging
        // or updating anything.
        val record = task.tag as DownloadRecord? ?: return
        LogUtil.info(
            LogUtil.TAG,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                task.id +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.sessionId +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.locale +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                currentOffset +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                totalLength +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                progress
        )
        // Work is done only when the percentage changes and is non-negative; lastProgress is
        // always overwritten below, so callbacks reporting 40, 40, 41 cause updates at 40 and 41
        // only.
        if (progress != (target as DownloadService).lastProgress && progress >= 0) {
            // offsetMs holds the byte offset here, and priority holds the percentage.
            record.offsetMs = currentOffset
            record.totalBytes = totalLength
            record.priority = progress
            // Persists the updated record before the progress message is sent, so listeners
            // reading the store see the same values as the message.
            DownloadStore.getInstance().onDownloadUpdated(record)
            val msg = Message()
            val bundle = Bundle()
            (target as DownloadService).progress = DownloadProgress(
                record.updatedAt,
                totalLength,
                currentOffset,
                record.sessionId,
                progress
            )
            bundle.putParcelable(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                (target as DownloadService).progress
            )
            msg.data = bundle
            (target as DownloadService).handler!!.sendMessage(msg)
        }
        (target as DownloadService).lastProgress = progress
    }

    override fun onFailed(task: DownloadTask, code: Int, message: String) {
        val record = task.tag as DownloadRecord? ?: return
        LogUtil.error(
            LogUtil.TAG,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                record.locale +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                code +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                message
        )
        // sequence -1 marks the record as failed, in contrast to 2 set in onCompleted.
        record.sequence = -1
        // Code 1001 stores the out-of-space text and also shows it as a toast; 1004 stores the
        // network text with no toast; any other code leaves extra unchanged.
        if (code == 1001) {
            record.extra = (target as DownloadService).getString(R.string.download_fail_space)
            ToastUtil.showShort((target as DownloadService).getString(R.string.download_fail_space))
        }
        if (code == 1004) {
            record.extra = (target as DownloadService).getString(R.string.download_fail_net)
        }
        // The record is saved before the service state is cleared, so the failure is stored before
        // startNext picks the next task.
        DownloadStore.getInstance().onDownloadUpdated(record)
        (target as DownloadService).apply {
            // Clearing isBusy, currentTask and retryCount before startNext lets the service take
            // the next queued task; retryCount starts again from zero for it.
            isBusy = false
            currentTask = null
            retryCount = 0
            startNext()
        }
        // Reports the failure message together with the record's sessionId after the queue has
        // moved on.
        EventReporter.logTwoValueEvent(message, record.sessionId)
    }

    override fun onItemsLoaded(items: ArrayList<*>?) {}

    fun onCancel() {}

    /**
     * Ignores the result's contents and posts DelayedAction with this dispatcher and code 1 to run
     * 200 ms later on the view returned by the fragment binding.
     */
    override fun onActivityResult(result: ActivityResult?) {
        (target as VerifyIntroFragment).binding.જ().postDelayed(DelayedAction(this, 1), 200L)
    }

    /**
     * A task without a DownloadRecord tag is ignored entirely, including the service reset.
     */
    override fun onCompleted(item: DownloadTask) {
        (item.tag as DownloadRecord?)?.apply {
            // userAgent is given the downloaded file's path, and offsetMs is given the total size,
            // so a finished record shows its offset equal to its size.
            userAgent = item.file.toString()
            offsetMs = item.totalSize
            expiresAtMs = System.currentTimeMillis()
            // sequence 2 marks completion; the record is updated in the store and then also saved
            // as a completed download.
            sequence = 2
            DownloadStore.getInstance().onDownloadUpdated(this)
            DownloadStore.getInstance().saveCompletedDownload(this)
            // The success toast formats the hint string with the record's locale field.
            ToastUtil.showMessage(
                String.format(
                    Xixi1App.getApp().getString(R.string.download_success_hint),
                    this.locale
                )
            )
            (target as DownloadService).apply {
                // The service is reset and the next task started before analytics and logging run,
                // so a failure in those steps does not stall the queue.
                isBusy = false
                currentTask = null
                retryCount = 0
                startNext()
            }
            // The analytics bundle carries only the sessionId.
            val bundle = Bundle()
            bundle.putString(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                this.sessionId
            )
            EventReporter
                .logEvent(
                    bundle,
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
            LogUtil.info(
                LogUtil.TAG,
                StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                    this.locale +
                    StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    // Kind 21: a song of the cut-down album page was tapped: play the album from it and open the player.
    override fun onItemClick(pos: Int) {
        val fragment = target as VerifyContentFragment
        // The queue becomes the fragment's whole adapter list, starting at the tapped position;
        // the list items are cast to Content.
        PlaybackManager.getInstance().setQueue(pos, fragment.adapter.items as List<Content>)
        // Redraws every row once the queue has changed.
        fragment.adapter.notifyDataSetChanged()
        val verifyActivity = fragment.activity as XixiVerifyActivity
        verifyActivity.showFragment(PlayControlFragment(), FragmentTags.CONTENT)
        // After the player fragment is shown, an ad load starts, with an AdViewBinder of kind 28
        // that receives this dispatcher.
        AdManager.getInstance()
            .loadAd(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                AdViewBinder(this, 28)
            )
    }

    /**
     * Runs when a dialog's action is confirmed; cancel kinds are 7, 9, 11, 13, 18 and 23, delete
     * kinds are 8, 10, 12 and 14, and any unlisted kind falls to the last branch. In each branch a
     * null song skips the action and its toast.
     */
    override fun onComplete() {
        when (kind) {
            7 -> {
                val song = (target as SongAdapter).item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                }
            }
            // Delete kinds also reset the row's download icon to the normal image, because the
            // file is gone; cancel kinds leave the icon alone.
            8 -> {
                val song = (target as PlaylistSongAdapter).item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    ((target as PlaylistSongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showResource(R.string.local_cache_delete_success)
                }
            }
            9 -> {
                val song = (target as AlbumSongAdapter).item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                }
            }
            10 -> {
                val song = (target as ArtistSongAdapter).item
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    ((target as ArtistSongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showResource(R.string.local_cache_delete_success)
                }
            }
            11 -> {
                val song = (target as ChartSongAdapter).item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                }
            }
            12 -> {
                val song = (target as SearchSongAdapter).song
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    ((target as SearchSongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showResource(R.string.local_cache_delete_success)
                }
            }
            13 -> {
                val song = (target as RecommendSongAdapter).item
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                }
            }
            14 -> {
                val song = (target as HistorySongAdapter).song
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    ((target as HistorySongAdapter).binding.downloadIcon as AppCompatImageView)
                        .setImageResource(R.mipmap.icon_20_download_normal)
                    ToastUtil.showResource(R.string.local_cache_delete_success)
                }
            }
            // The song-more dialog refreshes its own download state after cancelling, so its
            // controls match the new status.
            18 -> {
                val song = (target as SongMoreDialog).currentTrack
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                    (target as SongMoreDialog).refreshDownloadState()
                }
            }
            // Kind 20 clears the cache for the settings screen: each top-level entry in the cache
            // directory is deleted, and File.delete does not remove non-empty subdirectories.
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
                // The size is measured again after deleting instead of being set to zero, so the
                // figure shown reflects whatever could not be deleted.
                val size = CacheUtil.getCacheSize()
                fragment.cacheSize = size
                (fragment.binding.cacheSizeText as TextView).text = SizeFormatter.format(size)
                ToastUtil.showMessage((target as SettingsFragment).getString(R.string.cache_cleared))
            }
            23 -> {
                val song = (target as SongActionSheet).entry
                if (song != null) {
                    DownloadHelper.cancelDownload(song)
                    ToastUtil.showResource(R.string.cancel_download_success)
                    (target as SongActionSheet).dialog.dismiss()
                }
            }
            else -> {
                // Every kind with no case of its own, including 23's neighbours, deletes the
                // download and closes the action sheet, so its target must be a SongActionSheet.
                val song = (target as SongActionSheet).entry
                if (song != null) {
                    DownloadHelper.deleteDownload(song)
                    ToastUtil.showResource(R.string.local_cache_delete_success)
                    (target as SongActionSheet).dialog.dismiss()
                }
            }
        }
    }

    /**
     * Holds a shared dispatcher of kind 1 with a null target.
     */
    companion object {
        @JvmField
        var instance: CallbackDispatcher? = null

        /**
         * Created on the first call; instance is a public field, so setting it to null makes the
         * next call build a new one.
         */
        @JvmStatic
        fun getInstance(): CallbackDispatcher {
            if (instance == null) {
                instance = CallbackDispatcher(1)
            }
            return instance!!
        }
    }
}
