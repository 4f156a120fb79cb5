/*
 * Handles a tap on a row of an album's song list. When the fragment's loader has its songs and the
 * position is real, it makes the whole list the playback queue from that row, redraws the list,
 * logs the tapped song's id, switches the activity's home view and registers a LoaderEntry with
 * AdManager.
 */
package download;

import java.util.List;

import app.ads3.AdManager;
import app.callback.AdCloseCallback;
import app.model.Content;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.playlist.LoaderEntry;
import app.text.StringDecoder;
import app.ui.subalbum.SubAlbumFragment;
import huam.hero.offline.roplix.ui.UserActivity;

/**
 * A tap on a song of the album page (kind 12): the album plays from that song and the player
 * opens.
 */
public final class ItemCallback implements AdCloseCallback {
    public final SubAlbumFragment fragment;
    public final int kind;

    public ItemCallback(SubAlbumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // A null loader, a null item list or position -1 (no row) leaves everything untouched. Any
        // other position must be a valid index into the loader's items.
        if (fragment.songLoader == null || fragment.songLoader.items == null || position == -1) {
            return;
        }
        List<Content> songs = fragment.songLoader.items;
        // The queue gets the full list plus the tapped index: tapping row 3 of 10 starts the queue
        // at the fourth song, and all ten stay in it.
        PlaybackManager.getInstance().setQueue(position, songs);
        fragment.songLoader.notifyDataSetChanged();
        AnalyticsUtils.logEventWithTwoParams(songs.get(position).id, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((UserActivity) fragment.getActivity()).showHomeFragment();
        AdManager.getInstance().addListener(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
    }
}
