/*
 * Forwards a surface size change of width by height. The mode decides what payload holds and what
 * the accepted value must be, and a mismatch fails with ClassCastException.
 */
package app.vast.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {

    public final int width;
    public final int height;
    public final Object payload;
    public final int mode;

    public SurfaceChangeConsumer(int w, int h, int mode, Object payload) {
        this.mode = mode; this.payload = payload; this.width = w; this.height = h;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            // Mode 0: payload is the VideoPlayerView and the value is its presenter, and both go
            // to a static helper.
            case 0: {
                VideoPlayerView.ञ((VideoPlayerView) payload, width, height, (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) value);
                return;
            }
            // Mode 1: payload is a Surface and the value is the presenter.
            case 1: {
                Surface surf = (Surface) payload;
                VideoPlayerView.ռ(surf, width, height, (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) value);
                return;
            }
            // Any other mode: payload is a SurfaceHolder and the value is a listener. The listener
            // is called only when the holder currently returns a surface, so a null surface drops
            // the change.
            default: {
                SurfaceHolder holder = (SurfaceHolder) payload;
                VastSurfaceHolder.OnSurfaceChangedListener listener = (VastSurfaceHolder.OnSurfaceChangedListener) value;
                Surface surface = holder.getSurface();
                if (surface != null) {
                    listener.onSurfaceChanged(surface, width, height);
                }
            }
        }
    }
}
