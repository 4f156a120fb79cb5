/*
 * Fills the add-songs adapter from a load result and adds or removes a tapped song in the
 * fragment's playlist. onSuccess and onError both drive the empty view. onItemClick reads the row
 * from adapter.items, updates the playlist through MusicLibraryManager and then redraws only that
 * row.
 */
package app.playlist;

import android.view.View;

import java.util.List;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.core.Logger2;
import app.emptyview.EmptyViewBinding;
import app.model.Content;
import app.offline.MusicLibraryManager;

/**
 * The add-songs list of AddSongsFragment: takes the loaded songs of the chosen source (downloaded, liked, local or
 * another playlist's songs) and adds or removes a tapped song in the playlist being filled.
 */
public final class AddSongsLoadCallback implements AdCallback, AdCloseCallback {
    public final AddSongsFragment fragment;
    public final int kind;

    public AddSongsLoadCallback(AddSongsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        List<?> songs = (List<?>) result;
        fragment.adapter.submitList(songs);
        // A null result counts as empty, so the empty view shows instead of a blank list;
        // submitList still receives the null.
        boolean empty = songs == null || songs.isEmpty();
        ((EmptyViewBinding) fragment.binding.ဪ).getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable error) {
        // After logging, the empty view is shown, so a failed load looks the same as having no
        // songs.
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
        ((EmptyViewBinding) fragment.binding.ဪ).getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions outside the current items, such as a tap that arrives after the list
        // was replaced by a shorter one.
        if (position < 0 || position >= fragment.adapter.items.size()) {
            return;
        }
        Content song = (Content) fragment.adapter.items.get(position);
        // The song's explicit flag picks the direction: when it is set the song is removed from
        // the playlist, otherwise it is added.
        if (song.explicit) {
            MusicLibraryManager.getInstance().removeSongFromPlaylist(fragment.sourcePlaylist, song);
        } else {
            MusicLibraryManager.getInstance().addSongToPlaylist(fragment.sourcePlaylist, song);
        }
        // Redraws only the tapped row so it shows the new state.
        fragment.adapter.notifyItemChanged(position);
    }
}
