/*
 * Handles taps on the playlist rows of a screen, chosen by kind. Kinds 0, 1 and 3 build a
 * ParcelData with a label and width code and open it through the host UserActivity's
 * showCategoryFragment; kinds 1 and 3 first query the library database and show a hint toast
 * instead when it holds no songs, logging a screen event only when the list opens. Kind 2 opens an
 * input dialog for the PlaylistAdapter in the holder's recycler view.
 */
package app.song;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;

import app.adapter.PlaylistAdapter;
import app.core.ToastHelper;
import app.core.ToastTask;
import app.music.util.AnalyticsUtils;
import app.offline.MusicLibraryManager;
import app.text.StringDecoder;
import app.util.AppUtils;
import data.records.ParcelData;

public final class PlaylistClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 runs the liked-songs branch.
     */
    public final int kind;
    public final AdContainerHolder fragment;

    public PlaylistClickListener(AdContainerHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // "로컬 노래" 재생목록 클릭
                ParcelData localSongsPlaylist = new ParcelData();
                // Kind 0 never checks for songs, so this list opens even when empty.
                localSongsPlaylist.sourceName = fragment.getString(R.string.local_songs);
                localSongsPlaylist.width = 5; // 로컬 음악 구분 값
                ((UserActivity) fragment.getActivity())
                        .showCategoryFragment(localSongsPlaylist, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case 1: {
                // "오프라인 노래" 재생목록 클릭
                if (MusicLibraryManager.getInstance().database.offlineDao().getOfflineSongs().size() == 0) {
                    String emptyMessage = Xixi1App.getInstance().getResources().getText(R.string.offline_playlist_empty_hint).toString();
                    ToastTask toastTask = new ToastTask(emptyMessage, Toast.LENGTH_SHORT);
                    // The toast is queued on ToastHelper.mainHandler as a ToastTask, so it appears
                    // after onClick returns.
                    ToastHelper.mainHandler.post(toastTask);
                } else {
                    ParcelData offlinePlaylistData = new ParcelData();
                    offlinePlaylistData.sourceName = fragment.getString(R.string.offline_songs);
                    offlinePlaylistData.width = 0; // 오프라인 곡 구분 값
                    ((UserActivity) fragment.getActivity())
                            .showCategoryFragment(offlinePlaylistData, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AnalyticsUtils.logScreenEvent(eventName);
                }
                break;
            }
            case 2: {
                // 입력 다이얼로그 표시
                Context context = fragment.getContext();
                // Passes null as the second argument; loader must be non-null and the recycler
                // view's current adapter must be a PlaylistAdapter, or this line throws.
                AppUtils.showInputDialog(context, null, (PlaylistAdapter) ((RecyclerView) fragment.loader.recyclerView).getAdapter());
                break;
            }
            case 3:
            default: {
                // "좋아하는 노래" 재생목록 클릭
                if (((ArrayList) MusicLibraryManager.getInstance().database.likeDao().getAll()).size() == 0) {
                    String emptyMessage = Xixi1App.getInstance().getResources().getText(R.string.like_playlist_empty_hint).toString();
                    ToastTask toastTask = new ToastTask(emptyMessage, Toast.LENGTH_SHORT);
                    ToastHelper.mainHandler.post(toastTask);
                } else {
                    ParcelData likeData = new ParcelData();
                    likeData.sourceName = fragment.getString(R.string.liked_songs);
                    likeData.width = 1; // 좋아요 구분 값
                    ((UserActivity) fragment.getActivity())
                            .showCategoryFragment(likeData, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AnalyticsUtils.logScreenEvent(eventName);
                }
                break;
            }
        }
    }
}
