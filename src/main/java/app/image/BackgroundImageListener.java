/*
 * Receives the result of the album load for SubAlbumFragment and updates the fragment's views.
 * Both outcomes first hide the loading layout and end the loading animator. On success the song
 * count decides what shows: with songs the list is filled and the play-all row shown, with none
 * the empty row shows instead.
 */
package app.image;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.MultiKindHolder;

import com.uband.mp3.and.R;

import app.callback.AdCallback;
import app.core.Logger2;
import app.emptyview.EmptyViewBinding;
import app.model.Catalog;
import app.ui.subalbum.SubAlbumFragment;

/**
 * The album songs of SubAlbumFragment (kind 16): the list, its count and the play-all row, or the empty row when
 * the album has no songs or did not load.
 */
public final class BackgroundImageListener implements AdCallback {
    public final SubAlbumFragment fragment;
    public final int kind;

    public BackgroundImageListener(SubAlbumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        stopLoading();
        Catalog album = (Catalog) result;
        // A null item list counts as zero, so null or an empty list both give count 0, which hides
        // the play-all row and shows the empty row.
        int count = album.items == null ? 0 : album.items.size();
        // With zero items the loader is not given a list and keeps whatever it held before.
        if (count > 0) {
            fragment.songLoader.setItems(album.items);
        }
        fragment.binding.playlistSubTitle.setText(
                String.format(fragment.getString(R.string.audio_num_str), String.valueOf(count)));
        MultiKindHolder playAll = (MultiKindHolder) fragment.binding.headerRecycle;
        ((AppCompatTextView) playAll.playAllText).setText(String.format(fragment.getString(R.string.play_all), count));
        playAll.જ().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ((EmptyViewBinding) fragment.binding.emptyLayout).getRoot().setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        // The error is only logged; the play-all row keeps whatever visibility it had.
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
        stopLoading();
        ((EmptyViewBinding) fragment.binding.emptyLayout).getRoot().setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        fragment.binding.loadingLayout.setVisibility(View.GONE);
        // The animator may be null, so end is called only when one exists.
        if (fragment.loadingAnimator != null) {
            fragment.loadingAnimator.end();
        }
    }
}
