/*
 * Observes a song list to show its size and to record that size once on the stored playlist of
 * type 5, and also acts as the item-click callback that opens the tapped playlist. Both roles work
 * through the same AdContainerHolder's loader, adapter and host activity.
 */
package app.song;

import android.widget.TextView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.List;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.music.util.AnalyticsUtils;
import app.offline.MusicLibraryManager;
import app.text.StringDecoder;
import app.ui.binding.AdLoader;
import data.records.ParcelData;

public final class SongCountObserver implements AdCallback, AdCloseCallback {

    public final AdContainerHolder holder;

    public SongCountObserver(AdContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object result) {
        List songs = (List) result;

        // UI 업데이트 (곡 수)
        AdContainerHolder fragment = holder;
        AdLoader adLoader = fragment.loader;
        if (adLoader != null) {
            TextView songCountTextView = adLoader.titleView;
            if (songCountTextView != null && songs != null) {
                String songCountText = String.format(fragment.getContext()
                        .getString(R.string.audio_num_str), String.valueOf(songs.size()));
                songCountTextView.setText(songCountText);
            }
        }

        // 로컬 음악이 있다면 플레이리스트 업데이트
        if (songs.size() > 0) {
            MusicLibraryManager musicLibraryManager = MusicLibraryManager.getInstance();
            // Only a found playlist whose height is still 0 is updated, so the first non-empty
            // result fixes the values: 12 songs set height to 12 and bitrate to the current epoch
            // milliseconds, and a later 15-song result leaves them as they are.
            ParcelData localPlaylist = musicLibraryManager.database.playlistDao().findByType(5);

            if (localPlaylist != null && localPlaylist.height == 0) {
                localPlaylist.height = songs.size();
                localPlaylist.bitrate = System.currentTimeMillis();
                MusicLibraryManager.getInstance().updatePlaylist(localPlaylist);
            }
        }
    }

    /**
     * Errors are dropped; neither the count nor the playlist changes.
     */
    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onItemClick(int i) {
        AdContainerHolder fragment = this.holder;
        // The adapter item at the clicked position must be a ParcelData; it opens through the host
        // UserActivity, and a screen event is logged after.
        ParcelData playlist = (ParcelData) fragment.adapter.getItem(i);
        ((UserActivity) fragment.getActivity()).showCategoryFragment(playlist,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
