package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import app.musicmenu.PlaybackManager;

/**
 * The seek bar's touch listener of the players (2 the full player, 3 the local one): while no song is loaded,
 * touches are taken so that the bar does not move.
 */
public final class SeekBarTouchBlocker implements View.OnTouchListener {
    public final Object fragment;
    public final int mode;

    public SeekBarTouchBlocker(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return PlaybackManager.getInstance().currentSong == null;
    }
}
