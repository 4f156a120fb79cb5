/*
 * Handles two callbacks for MusicListFragment. A loaded content list is appended to the fragment's
 * song adapter. A grid item click opens a SubArtistFragment for that item. Errors are ignored, so
 * a failed load leaves the list and header as they were.
 */
package app.music.ui;

import android.view.View;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import java.util.List;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;

import app.text.StringDecoder;

import ads.tracking.AdKeyConstants;

import app.listener.AdListener2;

import app.model.Content;

public final class PlaylistCallback implements AdCallback, AdCloseCallback {

    public final MusicListFragment fragment;

    public PlaylistCallback(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable th) {}

    @Override
    public final void onSuccess(Object obj) {
        List<Content> list = (List) obj;

        // A null or empty result changes nothing, and the header stays visible.
        if (list == null || list.size() <= 0) {
            return;
        }

        MusicListFragment musicListFragment = this.fragment;
        // Items are added first and only then is the header hidden, so the header disappears only
        // once there is content to show.
        musicListFragment.songAdapter.addItems(list);
        ((LinearLayout) ((AdListener2) musicListFragment.binding.header).root).setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(int position) {
        SubArtistFragment subArtistFragment = new SubArtistFragment();
        Bundle bundle = new Bundle();

        // The fragment's mode and the clicked grid item go into the new fragment's arguments under
        // decoded keys. The item is cast to Parcelable, so gridAdapter items must implement it.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.fragment.mode);
        bundle.putParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}), (Parcelable) this.fragment.gridAdapter.getItem(position));
        subArtistFragment.setArguments(bundle);
        ((XixiVerifyActivity) this.fragment.getActivity()).showFragment(subArtistFragment, AdKeyConstants.KEY_02);
    }
}
