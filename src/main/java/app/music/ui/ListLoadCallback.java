/*
 * Connects MusicListFragment to loaded data and item taps. A non-empty loaded list replaces the
 * grid items, and errors are ignored. A tap opens a VerifyContentFragment whose arguments carry
 * the list's mode and the tapped item.
 */
package app.music.ui;

import android.os.Bundle;
import android.os.Parcelable;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import java.util.List;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;
import app.text.StringDecoder;
import ads.tracking.AdKeyConstants;

public final class ListLoadCallback implements AdCloseCallback, AdCallback {
    public final MusicListFragment listFragment;

    public ListLoadCallback(MusicListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        List list = (List)o;
        // A null or empty result leaves the items already shown in the grid unchanged.
        if (list != null && list.size() > 0) {
            listFragment.gridAdapter.setItems(list);
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onItemClick(int position) {
        VerifyContentFragment contentFragment = new VerifyContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ), listFragment.mode);
        bundle.putParcelable(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ), (Parcelable) listFragment.gridAdapter.getItem(position));
        contentFragment.setArguments(bundle);
        ((XixiVerifyActivity)listFragment.getActivity()).showFragment(contentFragment, AdKeyConstants.KEY_00);
    }
}
