// Stand-in for media3's player-side listener of its renderers (ExoPlayerImpl's component listener): it knows the
// player, whose analytics collector receives the renderers' events.
package player;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public abstract class PlayerListener implements VideoRendererEventListener {
    public final Player player;

    protected PlayerListener(Player player) {
        this.player = player;
    }

    public static final class Player {
        public Object analytics;
    }
}
