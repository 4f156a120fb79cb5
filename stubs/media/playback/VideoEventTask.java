// Stand-in for the event of media3's video renderer that tells its listener (the dispatcher's secondary) that the
// first frame was rendered to a surface.
package media.playback;

import android.view.Surface;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.db.binding.DispatchHolder;

public final class VideoEventTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final Surface surface;
    public final long timeMs;
    public final int kind;

    public VideoEventTask(DispatchHolder dispatcher, Surface surface, long timeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.timeMs = timeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.secondary).onRenderedFirstFrame(surface, timeMs);
    }
}
