package app.callback;

import app.drawable.FontCallback;

/**
 * The ad callback of a song tap that has already opened the player (kinds 22, 27): nothing waits
 * for the ad.
 */
public final class LoadCallback extends FontCallback {
    public final Object owner;
    public final int kind;

    public LoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
