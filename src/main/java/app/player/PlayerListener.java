package app.player;

import androidx.media3.common.Player;

/**
 * A listener of the player's events that also hears when playback has ended.
 */
public interface PlayerListener extends Player.Listener {
    void onPlaybackEnded();
}
