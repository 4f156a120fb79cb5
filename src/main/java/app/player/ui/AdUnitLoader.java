package app.player.ui;

import app.drawable.FontCallback;

/**
 * The ad callback of the full player (0 play, 1 next, 2 registered while it is open, 3 download); the player
 * goes on as it was whatever the ad does.
 */
public final class AdUnitLoader extends FontCallback {
    public final PlayControlFragment fragment;
    public final int mode;

    public AdUnitLoader(PlayControlFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
}
