/*
 * Hands a stored Surface and the accepted presenter to one of two static VideoPlayerView helpers:
 * mode 0 selects the first, and every other mode the second. The accepted value must be a
 * VideoPlayerPresenter, or the cast fails with ClassCastException.
 */
package app.vast.player;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class SurfaceConsumer implements Consumer {

    public final Surface surface;
    public final int mode;

    public SurfaceConsumer(Surface surface, int mode) { this.mode = mode; this.surface = surface; }

    @Override
    public void accept(Object value) {
        if (mode == 0) {
            VideoPlayerView.জ(surface, (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) value);
            return;
        }
        VideoPlayerView.భ(surface, (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) value);
    }
}
