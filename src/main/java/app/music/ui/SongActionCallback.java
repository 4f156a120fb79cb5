/*
 * Handles two callbacks for MusicListFragment. A loaded content list is appended to its grid
 * adapter. A song click queues the song list from that position, opens PlayControlFragment and
 * requests an ad. Load errors are dropped.
 */
package app.music.ui;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import java.util.List;

import app.musicmenu.PlaybackManager;

import app.ads3.AdManager;

import app.callback.AdCallback;
import app.callback.AdCloseCallback;

import app.text.StringDecoder;

import dispatch.ActionCallback;

import ads.tracking.AdKeyConstants;

import app.model.Content;

public final class SongActionCallback implements AdCloseCallback, AdCallback {

    public final MusicListFragment fragment;

    public SongActionCallback(MusicListFragment musicListFragment) {
        this.fragment = musicListFragment;
    }

    @Override
    public final void onError(Throwable th) {}

    @Override
    public final void onSuccess(Object obj) {
        List<Content> list = (List) obj;

        // A null or empty list adds nothing.
        if (list == null || list.size() <= 0) {

        } else {
            this.fragment.gridAdapter.addItems(list);
            return;
        }
    }

    @Override
    public final void onItemClick(int position) {
        this.fragment.getString(R.string.title_music);
        // The whole songAdapter item list becomes the queue and position marks where it starts, so
        // the click position must index into that list.
        PlaybackManager.getInstance().setQueue(position, this.fragment.songAdapter.items);
        ((XixiVerifyActivity) this.fragment.getActivity()).showFragment(new PlayControlFragment(), AdKeyConstants.KEY_01);
        // The ad request's result comes back through an ActionCallback of kind 26 that wraps this
        // object.
        AdManager.getInstance().requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActionCallback(this, 26));
    }
}
