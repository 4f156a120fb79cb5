// Stand-in for the state of media3's video renderer (MediaCodecVideoRenderer) that RendererMessageHandler reads and
// updates when the codec reports a rendered frame; the renderer itself is media3's and is not rebuilt here.
package media.playback;

import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

import app.db.binding.DispatchHolder;

public class PlaylistFragment {
    public RendererMessageHandler frameListener;
    public Object codec;
    public boolean outputEnded;
    public Object decodedSize;
    public final Counters counters = new Counters();
    public final FrameRenderState frameState = new FrameRenderState();
    public Surface outputSurface;
    public DispatchHolder eventDispatcher;
    public boolean firstFrameRendered;
    public ExoPlaybackException pendingError;

    public void updateOutputFormat(long timeUs) {
    }

    public void notifyVideoSize(Object size) {
    }

    public void onBufferProcessed(long timeUs) throws ExoPlaybackException {
    }

    public static final class Counters {
        public int renderedCount;
    }
}
