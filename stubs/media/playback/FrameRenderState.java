// Stand-in for the first-frame state of media3's video renderer (its VideoFrameReleaseControl): 3 once a frame was
// rendered, with the time of the last one by the renderer's clock.
package media.playback;

import androidx.media3.common.util.Clock;

public final class FrameRenderState {
    public int state;
    public long lastRenderTimeUs;
    public Object clock = Clock.DEFAULT;
}
