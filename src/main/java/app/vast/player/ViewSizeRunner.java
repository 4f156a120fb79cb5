/*
 * Passes one stored integer to a static VideoPlayerView helper, deferred until the Runnable runs.
 * Mode 0 uses one helper, and any other mode the second.
 */
package app.vast.player;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ViewSizeRunner implements Runnable {

    public final VideoPlayerView view;
    public final int value;
    public final int mode;

    public ViewSizeRunner(VideoPlayerView view, int value, int mode) { this.mode = mode; this.view = view; this.value = value; }

    @Override
    public void run() {
        VideoPlayerView view = this.view;
        switch (mode) {
            case 0: { VideoPlayerView.ٿ(view, value); return; }
            default: { VideoPlayerView.ሲ(view, value); return; }
        }
    }
}
