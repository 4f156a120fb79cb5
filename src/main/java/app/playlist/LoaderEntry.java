package app.playlist;

import app.drawable.FontCallback;

/**
 * The ad callback of an action that goes on whatever the ad does.
 */
public final class LoaderEntry extends FontCallback {
}
