package app.player.ui;

import android.widget.SeekBar;

import app.musicmenu.PlaybackManager;

/**
 * The seek bar of the players (kind 0 the full player, 1 the cut-down one): letting go of the bar
 * seeks the song to that share of its length.
 */
public final class AdLoadListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public AdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = PlaybackManager.getDuration();
        if (duration > 0 && seekBar.getMax() > 0) {
            PlaybackManager.getInstance().seekTo(seekBar.getProgress() * duration / seekBar.getMax());
        }
    }
}
