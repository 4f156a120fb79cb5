/*
 * Routes a PlaylistFragment's load results, activity results, row clicks, sticky-header changes
 * and delete confirmation back into that fragment's views and adapters. One instance implements
 * several listener interfaces. The kind given at construction decides how onError and onSuccess
 * read their input: 0 expects a first Summary page, 1 a further Summary page, and any other value
 * a plain List of Content. All state lives in the owner, whose listAdapter, binding, userId,
 * isLoadingMore and concatAdapter are read and written directly, so its view binding must still
 * exist when a callback fires.
 */
package app.playlist;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.ConcatAdapter;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdViewBinder;
import ads.tracking.RankingHelper;
import app.ads3.AdManager;
import app.callback.ActionListener;
import app.callback.AdCloseCallback;
import app.callback.ConfirmListener;
import app.observe.DownloadListener;
import app.callback.ResultCallback;
import app.core.Logger2;
import app.db.binding.CategoryBinding;
import app.image.RequestOptionsBuilder;
import app.image.RoundedCornersTransform;
import app.model.Content;
import app.model.Summary;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.text.StringDecoder;
import app.ui.subalbum.BackgroundTarget;
import app.util.AppUtils;
import data.records.ParcelData;

/**
 * Callbacks for PlaylistFragment; {@code kind} selects the behaviour.
 */
public final class FragmentCallbacks implements
    ResultCallback, ActivityResultCallback,
    ActionListener, ConfirmListener, AdCloseCallback, ConsecutiveScrollerLayout.OnStickyChangeListener {

    /**
     * Fragment whose fields and views every callback changes.
     */
    public final PlaylistFragment owner;
    /**
     * Only onError and onSuccess read this; the click, result, sticky and confirm callbacks behave
     * the same whatever its value.
     */
    public final int kind;

    public FragmentCallbacks(PlaylistFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 0 hides loading and redraws the rows it already has. Kind 1 also clears
        // isLoadingMore so another page can be requested. Any other kind ignores the error.
        if (this.kind == 0) {
            PlaylistFragment.hideLoading(owner);
            owner.listAdapter.refresh();
        } else if (this.kind == 1) {
            PlaylistFragment.hideLoading(owner);
            owner.isLoadingMore = false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object obj) {
        // Tested before the switch, so kind 1 with a Summary returns early. A kind 1 call with any
        // other object falls through to the default branch and is cast to a List.
        if (this.kind == 1 && obj instanceof Summary) {
            // A further page of a remote playlist
            PlaylistFragment.hideLoading(owner);
            owner.isLoadingMore = false;
            Summary page = (Summary) obj;
            // The page's code replaces owner.userId before the items are appended.
            owner.userId = page.code;
            if (page.entries != null && page.entries.size() > 0) {
                // Appends instead of replacing. An empty or null page leaves the list as it was,
                // but loading has already been hidden and isLoadingMore cleared above.
                owner.listAdapter.addItems(page.entries);
            }
            return;
        }
        switch (this.kind) {
            // Kinds other than 0 and 1 reach here. The unchecked cast throws ClassCastException
            // for a non-List. A null or empty list shows the empty state instead of the rows.
            default:
                List<Content> data = (List<Content>) obj;
                if (data != null && data.size() > 0) {
                    // Set before setItems so the adapter already has the flag when the new items
                    // arrive.
                    owner.listAdapter.tightLastItem = true;
                    owner.listAdapter.setItems(data);
                    owner.binding.recyclerView.setVisibility(View.VISIBLE);
                    ((LinearLayout) owner.binding.emptyState.root).setVisibility(View.GONE);
                    // 使用 ConcatAdapter 将 header 和 list 拼接
                    owner.concatAdapter = new ConcatAdapter(owner.headerAdapter, owner.listAdapter);
                    // A fresh ConcatAdapter is built and attached on each successful call,
                    // replacing any earlier one, with header rows ahead of the list rows.
                    owner.binding.recyclerView.setAdapter(owner.concatAdapter);
                    // getContext() returns null once the fragment is detached. The resulting
                    // exception, like any Glide failure here, is caught and logged, and the list
                    // stays shown.
                    try {
                        // Loads the bundled offline cover with a 30000 ms timeout and a
                        // rounded-corner transform of 10.
                        com.bumptech.glide.RequestBuilder bgReq = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(owner.getContext().getApplicationContext())
                            .load(R.mipmap.playlist_cover_offline)
                            .timeout(30000))
                            .apply(RequestOptionsBuilder.withTransform(new RoundedCornersTransform(10)));
                        // BackgroundTarget gets this instance with code 7; the kind 0 path passes
                        // 4 instead.
                        bgReq.into(new BackgroundTarget(this, 7));
                    } catch (Exception e) {
                        Logger2.errorWithThrowable(Logger2.defaultTag, e);
                    }
                    return;
                }
                owner.binding.recyclerView.setVisibility(View.GONE);
                ((LinearLayout) owner.binding.emptyState.root).setVisibility(View.VISIBLE);
                return;
            // Unlike the default branch, the adapter is not wrapped in a ConcatAdapter and
            // tightLastItem is left alone. A null obj throws on response.code.
            case 0:
                PlaylistFragment.hideLoading(owner);
                Summary response = (Summary) obj;
                owner.userId = response.code;
                final List<Content> dataList = response.entries;
                if (dataList == null || dataList.size() <= 0) {
                    owner.binding.recyclerView.setVisibility(View.GONE);
                    ((LinearLayout) owner.binding.emptyState.root).setVisibility(View.VISIBLE);
                    return;
                }
                owner.binding.recyclerView.setVisibility(View.VISIBLE);
                ((LinearLayout) owner.binding.emptyState.root).setVisibility(View.GONE);
                owner.listAdapter.setItems(response.entries);
                // The cover resource is picked from the playlist's mimeType. This request is not
                // inside a try, so a failure here propagates out of onSuccess.
                com.bumptech.glide.RequestBuilder reqBuilder = ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(owner.getContext()
                    .getApplicationContext())
                    .load(RankingHelper.getRankingCoverRes(owner.playlist.mimeType))
                    .timeout(30000))
                    .apply(RequestOptionsBuilder.withTransform(new RoundedCornersTransform(10)));
                reqBuilder.into(new BackgroundTarget(this, 4));
                return;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onActivityResult(Object obj) {
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and both re-check permissions; any
        // other result code is ignored.
        int resultCode = ((ActivityResult) obj).getResultCode();
        if (resultCode == -1 || resultCode == 0) {
            // 权限结果处理 - 检查权限并扫描本地音乐
            final String[] requiredPermissions;
            // API level 33 is the split point for which permission set is checked.
            if (Build.VERSION.SDK_INT >= 33) {
                requiredPermissions = new String[]{};
            } else {
                requiredPermissions = new String[]{};
            }
            // When granted, the permission prompt is hidden before scanning starts; otherwise the
            // fragment asks again.
            if (AppUtils.hasPermissions(owner.getContext(), requiredPermissions)) {
                ((LinearLayout) owner.binding.permissionState.layout).setVisibility(View.GONE);
                owner.scanLocalMusic();
            } else {
                int type = PlaylistFragment.defaultType;
                owner.requestMissingPermissions();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        PlaybackManager playbackManager = PlaybackManager.getInstance();
        final String sourceName = owner.playlist.sourceName;
        playbackManager.getClass();
        // -1 is RecyclerView.NO_POSITION. In that case queueing and playback are skipped, but the
        // refresh, switch to home, ad request and analytics event below still run.
        if (position != -1) {
            // The whole adapter list becomes the queue before playTrack, so playback continues
            // through the list from the clicked position.
            PlaybackManager.getInstance().setQueue(position, owner.listAdapter.items);
            if (owner.playlist.width == 2) {
                MusicLibraryManager.getInstance().recordFailure((Content) owner.listAdapter.items.get(position), 2);
            } else {
                MusicLibraryManager.getInstance().recordFailure((Content) owner.listAdapter.items.get(position), 3);
            }
            owner.playTrack(((Content) owner.listAdapter.items.get(position)).id);
        }
        // The host activity is cast to UserActivity, so any other host throws ClassCastException
        // here.
        owner.listAdapter.refresh();
        ((UserActivity) owner.getActivity()).showHomeFragment();
        // The ad result is delivered to an AdViewBinder holding this instance with code 24.
        AdManager.getInstance().requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new AdViewBinder(this, 24));
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The play-all row sticks under the header: the header shows the playlist name
    @Override
    public void onStickyChange(View oldStickyView, View newStickyView) {
        // INVISIBLE keeps the title's space in the layout, so the header does not shift when the
        // title toggles.
        owner.binding.headerTitle.setVisibility(newStickyView != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onConfirm() {
        // 删除播放列表
        CategoryBinding playlistDao = MusicLibraryManager.getInstance().database.playlistDao();
        // Re-reads the row by id. If it is already gone, deletion is skipped but the screen still
        // navigates back.
        ParcelData playlist = playlistDao.findById(owner.playlist.id);
        if (playlist != null) {
            MusicLibraryManager manager = MusicLibraryManager.getInstance();
            manager.getClass();
            try {
                // Order is: delete the row, remove its songs, then notify listeners. An exception
                // at any step is logged and skips the steps after it.
                manager.database.playlistDao().delete(playlist);
                manager.removePlaylistSongs(playlist);
                for (DownloadListener listener : (ArrayList<DownloadListener>) manager.listeners) {
                    listener.onRemoved(playlist);
                }
            } catch (Exception e) {
                Logger2.errorWithThrowable(Logger2.defaultTag, e);
            }
        }
        ((UserActivity) owner.getActivity()).onBackPressed();
    }
}
