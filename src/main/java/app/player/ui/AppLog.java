package app.player.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded cover in the player view of the full player (0 a local song's album art, 1 an online cover).
 */
public final class AppLog extends CustomTarget<Drawable> {
    public final PlayControlFragment fragment;
    public final int mode;

    public AppLog(PlayControlFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (fragment.getView() != null) {
            fragment.binding.playerView.setDefaultArtwork(resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
