/*
 * Applies a list result to an AdContainerHolder by kind: kind 0 shows the list size in the
 * loader's count view, any other kind hands the list to the holder's adapter.
 */
package app.song;

import androidx.appcompat.widget.AppCompatTextView;

import com.uband.mp3.and.R;

import java.util.List;

import app.callback.AdCallback;
import app.ui.binding.AdLoader;

public final class ResultHandler implements AdCallback {
    public final int kind;
    public final AdContainerHolder fragment;

    public ResultHandler(AdContainerHolder fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Empty, so a failed load leaves the screen unchanged.
     */
    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                List musicList = (List) result;
                AdLoader adLoader = fragment.loader;
                // A missing loader, count view or list skips the update; with 7 items,
                // audio_num_str is formatted with "7".
                if (adLoader != null) {
                    AppCompatTextView musicCountTextView = (AppCompatTextView) adLoader.countView;
                    if (musicCountTextView != null && musicList != null) {
                        String formattedText = String.format(fragment.getContext()
                                .getString(R.string.audio_num_str), String.valueOf(musicList.size()));
                        musicCountTextView.setText(formattedText);
                    }
                }
                break;
            case 1:
            default:
                List playlistItems = (List) result;
                fragment.adapter.setItems(playlistItems);
                // itemCount changes only for a non-empty list, so an empty or null result keeps
                // the old count although setItems already got it.
                if ((playlistItems != null) && (playlistItems.size() > 0)) {
                    fragment.itemCount = playlistItems.size();
                }
                break;
        }

    }
}
