/*
 * Forwards the codec's frame-rendered callbacks, whether direct or sent as Handler messages, to
 * the owning PlaylistFragment. A timestamp of Long.MAX_VALUE marks the output as ended. Any other
 * timestamp updates format, size, frame count and render state, and posts a first-frame event when
 * the state changes to 3.
 */
package media.playback;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import app.db.binding.DispatchHolder;
import codec.CodecAdapter;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class RendererMessageHandler implements Handler.Callback {
    public final PlaylistFragment owner;
    public final Handler handler;

    public RendererMessageHandler(PlaylistFragment owner, CodecAdapter codecAdapter) {
        this.owner = owner;
        // Uses the calling thread's Looper if it has one, otherwise the main Looper.
        this.handler = Util.createHandlerForCurrentOrMainLooper(this);
        codecAdapter.setFrameRenderedListener(this, this.handler);
    }

    // ── Handler callback ─────────────────────────────────────────────────────

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) return false;

        // Rebuilds the 64-bit timestamp from two 32-bit halves; the mask stops arg2's sign from
        // spreading, so arg1 1 and arg2 -1 give 8589934591.
        long timestampUs = ((long) message.arg1 & 0xFFFFFFFFL) << 32
                         | (long) message.arg2 & 0xFFFFFFFFL;
        int sdkVersion = Util.SDK_INT;
        onFrameRendered(timestampUs);
        return true;
    }

    // ── Core logic ───────────────────────────────────────────────────────────

    public final void onFrameRendered(long timestampUs) {
        PlaylistFragment owner = this.owner;

        // Drops callbacks from a listener the owner has since replaced, and any that arrive after
        // the codec is gone.
        if (this != owner.frameListener || owner.codec == null) return;

        if (timestampUs == Long.MAX_VALUE) {
            owner.outputEnded = true;
            return;
        }

        try {
            owner.updateOutputFormat(timestampUs);
            owner.notifyVideoSize(owner.decodedSize);
            owner.counters.renderedCount++;

            FrameRenderState renderState = owner.frameState;
            // Read before the state is set to 3, so only the change into state 3 runs the
            // first-frame step.
            boolean wasNotPlaying = renderState.state != 3;
            renderState.state = 3;
            renderState.lastRenderTimeUs = Util.msToUs(
                    ((Clock) renderState.clock).elapsedRealtime());

            if (wasNotPlaying && owner.outputSurface != null) {
                DispatchHolder eventDispatcher = owner.eventDispatcher;
                Surface surface = owner.outputSurface;

                if (eventDispatcher.primary != null) {
                    long nowMs = SystemClock.elapsedRealtime();
                    ((Handler) eventDispatcher.primary).post(
                            new VideoEventTask(eventDispatcher, surface, nowMs, 0));
                }
                owner.firstFrameRendered = true;
            }

            owner.onBufferProcessed(timestampUs);

        } catch (ExoPlaybackException e) {
            // The exception is stored, not thrown, and the steps after the failing call are
            // skipped; a throw from updateOutputFormat leaves renderedCount unchanged.
            owner.pendingError = e;
        }
    }
}
