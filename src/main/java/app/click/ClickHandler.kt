/*
 * Routes one click to one of many behaviours, picked by an integer mode and applied to a target
 * object that the mode says how to cast. Most list-row modes share one flow: look up the row's
 * download record, then either open the row normally or show a confirm dialog to cancel a download
 * or delete a local copy. While that dialog is up, the row's download icon is made unclickable,
 * and a dismiss listener is attached to the dialog. Other modes close a fragment's screen, hide an
 * ad container, reset an ad card, clear a selection, start a search or launch an intent. Some
 * modes then log an analytics event built from decoded strings.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.MultiKindHolder

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.uband.mp3.and.R

import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity


import app.download.DownloadHelper


import app.adapter2.PlaylistDownloadHolder
import app.adapter2.RingtoneItemHolder
import app.adapter2.PlaylistItemHolder
import app.adapter2.ArtistItemHolder
import app.adapter2.VideoItemHolder
import app.adapter2.MusicItemHolder
import app.adapter2.SongDownloadHolder
import app.adapter2.StatusItemHolder
import app.adapter2.AlbumDownloadHolder
import app.adapter2.CoverDownloadHolder
import app.adapter2.FavoriteSongHolder
import app.adapter2.ImageResetListener
import app.adapter2.IconResetListener
import app.adapter2.IconDismissListener
import app.adapter2.ButtonResetListener
import app.adapter2.ClickableResetListener
import app.adapter2.DismissListener
import app.adapter2.ImageClickableOnDismiss
import app.adapter2.ImageClickableOnDismissB
import app.adapter2.ImageClickableOnDismissC
import app.adapter2.ImageClickableOnDismissD
import app.adapter2.ImageClickableOnDismissE

import app.adapter.TaskCallback
import app.ads.AdViewBinder
import app.ads.CallbackDispatcher
import download.CallbackAdapter
import app.ui.subalbum.SubAlbumFragment
import app.artist.ArtistFragment
import app.playlist.PlaylistFragment
import app.playlist.PlaylistAddSongsFragment
import app.search.SearchFragment
import app.search.AdDisplayTask
import app.song.AdContainerHolder
import app.ui2.AdViewHolder
import app.ui2.BaseListItem as SelectableItem
import app.ui.binding.AudioCellBinding
import app.db.binding.ArtistResultBinding
import app.offline.MusicLibraryManager
import app.text.StringDecoder
import app.music.util.AnalyticsUtils
import app.player.ui.ListItemHolder
import app.privacy.PrivacyHost
import app.views.AudioCellViews
import app.download.DownloadViewHolder

/**
 * The caller must pair each mode with a target of the matching type, because every branch casts
 * target without checking and a mismatch throws ClassCastException on the first click. Since mode
 * is a var, one listener can be switched to another behaviour after construction without
 * re-registering it on the view.
 */
class ClickHandler(val target: Any, var mode: Int) : View.OnClickListener {
    /**
     * The view argument is never read; the result depends only on mode and target.
     */
    override fun onClick(view: View) {
        // Modes 0, 2, 6 and anything above 26 are not listed, so they fall through to the else
        // branch at the end.
        when (this.mode) {
            1 -> (this.target as Toolbar).collapseActionView()
            // Delegates to the callback object held by the PrivacyHost, so what is shown comes
            // from that callback.
            3 -> (this.target as PrivacyHost).privacyCallback.showPrivacyActivity()
            4 -> {
                val activity = this.target as ConfigurationItemDetailActivity
                // Each element must be a BaseListItem (imported as SelectableItem), or the cast
                // inside the loop throws. Flags are reset before the clear below because clearing
                // drops the only references this code has to the items.
                val iterator: MutableIterator<*> = activity.म.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SelectableItem).selected = false
                }
                // Emptying the collection after unflagging leaves nothing selected, whether the
                // set started empty or not.
                activity.म.clear()
                // Runs only after the selection is cleared, so whatever ሲ does with ო and ม sees
                // an empty म.
                ConfigurationItemDetailActivity.ሲ(activity.ო, activity.ม)
                // The full refresh comes last so the adapter redraws rows with their flags already
                // reset.
                activity.ܡ.notifyDataSetChanged()
            }
            5 -> {
                val holder = this.target as AdViewHolder
                // Marks that a load was asked for and clears the loading flag, so refresh() below
                // draws the card from this new state.
                holder.networkConfig.loadRequested = true
                holder.loading = false
                // The label and listener are restored together, so the next tap on the button goes
                // to loadListener and not back into this handler.
                holder.actionButton.setText(R.string.gmts_button_load_ad)
                holder.refresh()
                holder.actionButton.setOnClickListener(holder.loadListener)
                // INVISIBLE, unlike GONE, still keeps the frame's space in the layout, so the card
                // keeps its size while the ad is hidden.
                holder.adFrame.setVisibility(View.INVISIBLE)
            }
            7 -> {
                // The singleton database is looked up on every click, so the row state read below
                // is current at tap time, not at bind time.
                val artistDao: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holder2: RingtoneItemHolder = this.target as RingtoneItemHolder
                // Keyed by the row item's id; a null result means this item has no download
                // record.
                val record = artistDao.findSession(holder2.item.id)
                // A missing record and a sequence of -1 both count as not downloaded, and the tap
                // opens the item. Any other value, such as 3, fails both inner tests, so nothing
                // happens and the icon stays clickable.
                if (record != null && record.sequence != -1) {
                    val context: Context = holder2.context
                    val binding: DownloadViewHolder = holder2.binding
                    val state = record.sequence
                    // A sequence of 0 or 1 means a download is still in progress, so the dialog
                    // offers to cancel it.
                    if (state == 0 || state == 1) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        // The icon is made unclickable before the dialog opens, so a second tap
                        // can't stack a second dialog. The confirm action goes to
                        // CallbackDispatcher with code 7. ImageResetListener gets 0 here and 1 in
                        // the delete branch, so it can tell which dialog closed.
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackDispatcher(holder2, 7)).setOnDismissListener(ImageResetListener(holder2, 0))
                    } else if (state == 2) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        // A sequence of 2 means a local copy exists, so the dialog offers to
                        // delete the cache, and confirming runs TaskCallback with code 2.
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), TaskCallback(holder2, 2)).setOnDismissListener(ImageResetListener(holder2, 1))
                    }
                } else {
                    // Reached only when there is no active or finished download, so a normal tap
                    // never opens a dialog.
                    RingtoneItemHolder.onItemClick(holder2)
                }
            }
            8 -> {
                // Same flow as mode 7 for a MusicItemHolder. Only the callback classes, their
                // codes and the dismiss listener (IconDismissListener) differ.
                val artistDaoB: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderB: MusicItemHolder = this.target as MusicItemHolder
                val record = artistDaoB.findSession(holderB.item.id)
                if (record != null && record.sequence != -1) {
                    val context: Context = holderB.context
                    val binding: AudioCellViews = holderB.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        // A cancel confirm goes to CallbackAdapter with code 4, and a delete
                        // confirm goes to CallbackDispatcher with code 8. Each callback class
                        // keeps its own code numbering.
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackAdapter(holderB, 4)).setOnDismissListener(IconDismissListener(holderB, 0))
                    } else if (state == 2) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackDispatcher(holderB, 8)).setOnDismissListener(IconDismissListener(holderB, 1))
                    }
                } else {
                    // Plain tap on a row with no download record, or with sequence -1.
                    MusicItemHolder.onItemClick(holderB)
                }
            }
            9 -> {
                val artistDaoC: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderC: FavoriteSongHolder = this.target as FavoriteSongHolder
                // Same record lookup as mode 7, here for a FavoriteSongHolder, with
                // ImageClickableOnDismissE handling dismissal.
                val record = artistDaoC.findSession(holderC.item.id)
                if (record != null && record.sequence != -1) {
                    val context: Context = holderC.context
                    val binding: AudioCellViews = holderC.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), TaskCallback(holderC, 3)).setOnDismissListener(ImageClickableOnDismissE(holderC, 0))
                    } else if (state == 2) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackAdapter(holderC, 5)).setOnDismissListener(ImageClickableOnDismissE(holderC, 1))
                    }
                } else {
                    FavoriteSongHolder.onItemClick(holderC)
                }
                // The event is logged after whichever branch ran, even one that showed no dialog,
                // so every tap in this mode is counted.
                val analyticsParams = Bundle()
                // The key, value and event name are decoded at click time by StringDecoder; this
                // code never sees them as plain strings.
                analyticsParams.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(analyticsParams, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            10 -> {
                val artistDaoD: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderD: PlaylistItemHolder = this.target as PlaylistItemHolder
                val record = artistDaoD.findSession(holderD.item.id)
                if (record != null && record.sequence != -1) {
                    val context: Context = holderD.context
                    val binding: AudioCellBinding = holderD.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        // AudioCellBinding exposes downloadIcon as a view with setClickable
                        // directly, so no cast is needed, unlike the DownloadViewHolder and
                        // AudioCellViews branches.
                        binding.downloadIcon.setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackDispatcher(holderD, 9)).setOnDismissListener(ClickableResetListener(holderD, 0))
                    } else if (state == 2) {
                        binding.downloadIcon.setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), TaskCallback(holderD, 4)).setOnDismissListener(ClickableResetListener(holderD, 1))
                    }
                } else {
                    PlaylistItemHolder.onItemClick(holderD)
                }
                // Same tap-counting event as mode 9, logged whether the tap opened the item or
                // showed a dialog.
                val analyticsParamsD = Bundle()
                analyticsParamsD.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(analyticsParamsD, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            11 -> {
                val artistDaoE: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                // Same flow for a StatusItemHolder, with ImageClickableOnDismiss handling
                // dismissal. Cancel goes to CallbackAdapter 6, delete to CallbackDispatcher 10.
                val holderE: StatusItemHolder = this.target as StatusItemHolder
                val record = artistDaoE.findSession(holderE.item.id)
                if (record != null && record.sequence != -1) {
                    val context: Context = holderE.context
                    val binding: DownloadViewHolder = holderE.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackAdapter(holderE, 6)).setOnDismissListener(ImageClickableOnDismiss(holderE, 0))
                    } else if (state == 2) {
                        (binding.downloadIcon as AppCompatImageView).setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackDispatcher(holderE, 10)).setOnDismissListener(ImageClickableOnDismiss(holderE, 1))
                    }
                } else {
                    StatusItemHolder.onItemClick(holderE)
                }
                val analyticsParamsE = Bundle()
                analyticsParamsE.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(analyticsParamsE, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            12 -> {
                val artistDaoF: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderF: SongDownloadHolder = this.target as SongDownloadHolder
                // The song is force-unwrapped, so a holder bound without a song throws
                // NullPointerException here, before any dialog or log.
                val record = artistDaoF.findSession(holderF.song!!.id)
                if (record != null && record.sequence != -1) {
                    val context: Context = holderF.context
                    val binding: AudioCellBinding = holderF.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        binding.downloadIcon.setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), TaskCallback(holderF, 5)).setOnDismissListener(ButtonResetListener(holderF, 0))
                    } else if (state == 2) {
                        binding.downloadIcon.setClickable(false)
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackAdapter(holderF, 7)).setOnDismissListener(ButtonResetListener(holderF, 1))
                    }
                } else {
                    SongDownloadHolder.onItemClick(holderF)
                }
                val analyticsParamsF = Bundle()
                // Unlike the other modes, the song's name is also added to the event, under a
                // second decoded key. The name is read again with !!, so the song must still be
                // set here.
                analyticsParamsF.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), holderF.song!!.name)
                analyticsParamsF.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(analyticsParamsF, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            13 -> {
                val artistDaoG: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderG: VideoItemHolder = this.target as VideoItemHolder
                val record = artistDaoG.findSession(holderG.item.id)
                // The context is fetched only inside each branch, so no Context is read when the
                // tap just opens the item.
                if (record != null && record.sequence != -1) {
                    val binding: AudioCellBinding = holderG.binding
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        binding.downloadIcon.setClickable(false)
                        val context: Context = holderG.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackDispatcher(holderG, 11)).setOnDismissListener(ImageClickableOnDismissC(holderG, 0))
                    } else if (state == 2) {
                        binding.downloadIcon.setClickable(false)
                        val context: Context = holderG.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), TaskCallback(holderG, 6)).setOnDismissListener(ImageClickableOnDismissC(holderG, 1))
                    }
                } else {
                    VideoItemHolder.onItemClick(holderG)
                }
            }
            14 -> {
                val artistDaoH: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderH: CoverDownloadHolder = this.target as CoverDownloadHolder
                val record = artistDaoH.findSession(holderH.song!!.id)
                if (record != null && record.sequence != -1) {
                    // Same state rules as the if/else chains: 0 or 1 cancels, 2 deletes. Any other
                    // sequence matches no case and does nothing.
                    when (record.sequence) {
                        0, 1 -> {
                            (holderH.binding.downloadIcon as AppCompatImageView).setClickable(false)
                            val context: Context = holderH.context
                            // Cancel confirm goes to CallbackAdapter 8, and IconResetListener gets
                            // 0 to mark the cancel dialog.
                            DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackAdapter(holderH, 8)).setOnDismissListener(IconResetListener(holderH, 0))
                        }
                        2 -> {
                            (holderH.binding.downloadIcon as AppCompatImageView).setClickable(false)
                            val context: Context = holderH.context
                            DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackDispatcher(holderH, 12)).setOnDismissListener(IconResetListener(holderH, 1))
                        }
                    }
                } else {
                    CoverDownloadHolder.onItemClick(holderH)
                }
            }
            15 -> {
                val artistDaoI: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderI: AlbumDownloadHolder = this.target as AlbumDownloadHolder
                // The song is force-unwrapped for the lookup, so this mode also needs a bound
                // song.
                val record = artistDaoI.findSession(holderI.song!!.id)
                if (record != null && record.sequence != -1) {
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        holderI.binding.downloadIcon.setClickable(false)
                        val context: Context = holderI.context
                        // DismissListener receives the holder plus 0 for the cancel dialog, or 1
                        // for the delete dialog below.
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), TaskCallback(holderI, 7)).setOnDismissListener(DismissListener(holderI, 0))
                    } else if (state == 2) {
                        holderI.binding.downloadIcon.setClickable(false)
                        val context: Context = holderI.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackAdapter(holderI, 9)).setOnDismissListener(DismissListener(holderI, 1))
                    }
                } else {
                    AlbumDownloadHolder.onItemClick(holderI)
                }
            }
            16 -> {
                val artistDaoJ: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderJ: ArtistItemHolder = this.target as ArtistItemHolder
                // The ArtistItemHolder row keys its lookup on item.id, and its icon is the
                // binding's ဪ view.
                val record = artistDaoJ.findSession(holderJ.item.id)
                if (record != null && record.sequence != -1) {
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        (holderJ.binding.ဪ as AppCompatImageView).setClickable(false)
                        val context: Context = holderJ.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackDispatcher(holderJ, 13)).setOnDismissListener(ImageClickableOnDismissB(holderJ, 0))
                    } else if (state == 2) {
                        (holderJ.binding.ဪ as AppCompatImageView).setClickable(false)
                        val context: Context = holderJ.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), TaskCallback(holderJ, 8)).setOnDismissListener(ImageClickableOnDismissB(holderJ, 1))
                    }
                } else {
                    ArtistItemHolder.onItemClick(holderJ)
                }
            }
            17 -> {
                val artistDaoK: ArtistResultBinding = MusicLibraryManager.getInstance().database.artistResultBinding()
                val holderK: PlaylistDownloadHolder = this.target as PlaylistDownloadHolder
                // The song is force-unwrapped here as in modes 12, 14 and 15. Dismissal is handled
                // by ImageClickableOnDismissD.
                val record = artistDaoK.findSession(holderK.song!!.id)
                if (record != null && record.sequence != -1) {
                    val state = record.sequence
                    if (state == 0 || state == 1) {
                        (holderK.binding.downloadIcon as AppCompatImageView).setClickable(false)
                        val context: Context = holderK.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.cancel_download_hint), CallbackAdapter(holderK, 10)).setOnDismissListener(ImageClickableOnDismissD(holderK, 0))
                    } else if (state == 2) {
                        (holderK.binding.downloadIcon as AppCompatImageView).setClickable(false)
                        val context: Context = holderK.context
                        DownloadHelper.showConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), CallbackDispatcher(holderK, 14)).setOnDismissListener(ImageClickableOnDismissD(holderK, 1))
                    }
                } else {
                    PlaylistDownloadHolder.onItemClick(holderK)
                }
            }
            18 -> {
                // Casts the fragment's host to UserActivity, so this throws if the fragment is
                // detached or hosted by another activity.
                val activity2 = (this.target as SubAlbumFragment).getActivity() as UserActivity
                activity2.onBackPressed()
            }
            19 -> {
                val fragment = this.target as ArtistFragment
                // Back press goes through the host activity rather than the fragment, so the
                // activity's own back handling decides what closes.
                val activity3 = fragment.getActivity() as UserActivity
                activity3.onBackPressed()
                // The event is logged after onBackPressed returns, so it is still sent even when
                // the back press finishes the activity.
                val analyticsParamsJ = Bundle()
                analyticsParamsJ.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                AnalyticsUtils.logEventEverywhere(analyticsParamsJ, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            20 -> {
                // Reaches the holder through the AdViewBinder's own target, so the binder must
                // wrap an AdContainerHolder.
                val viewHolder = (this.target as AdViewBinder).target as AdContainerHolder
                val adContainer = viewHolder.binding.adContainer as FrameLayout
                // GONE frees the container's layout space, so rows below move up.
                adContainer.visibility = View.GONE
            }
            21 -> {
                val listItemHolder = this.target as ListItemHolder
                // Hides the progress view and then shows the content, so the row swaps from
                // loading to content in one click.
                listItemHolder.item.binding.progress.visibility = View.GONE
                listItemHolder.item.binding.content.visibility = View.VISIBLE
            }
            22 -> {
                val activity4 = (this.target as PlaylistAddSongsFragment).getActivity() as UserActivity
                activity4.onBackPressed()
            }
            23 -> {
                // The action and the URI scheme are both decoded at click time.
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val scheme: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val playlistFragment = this.target as PlaylistFragment
                // Builds an opaque URI from the decoded scheme and this app's package name, with
                // no fragment part.
                intent.data = Uri.fromParts(scheme, playlistFragment.requireActivity().packageName, null)
                // Launching through contentLauncher sends any result back to the fragment's
                // registered result handler and not to this listener.
                playlistFragment.contentLauncher.launch(intent)
            }
            24 -> {
                val searchFragment = this.target as SearchFragment
                // binding is force-unwrapped, so this throws if the fragment's view was destroyed.
                // An empty field still searches with an empty query.
                val query = (searchFragment.binding!!.searchEdit as AppCompatEditText).text.toString()
                SearchFragment.performSearch(searchFragment, query)
            }
            25 -> {
                val adDisplayTask = this.target as AdDisplayTask
                // The ad container must be a MultiKindHolder, and its ۦ view is cast to
                // FrameLayout before it is hidden.
                val root = adDisplayTask.owner.binding!!.adContainer as MultiKindHolder
                val container = root.ۦ as FrameLayout
                container.visibility = View.GONE
            }
            // Mode 26 does nothing, so the click is consumed with no effect.
            26 -> {}
            else -> {
                // Every unlisted mode lands here and assumes an AdViewBinder wrapping a
                // XixiVerifyActivity. Any other target makes the click throw ClassCastException.
                val xixiVerifyActivity = (this.target as AdViewBinder).target as XixiVerifyActivity
                val playBarContainer: FrameLayout = xixiVerifyActivity.binding.adContainer as FrameLayout
                playBarContainer.visibility = View.GONE
            }
        }
    }

}
