/*
 * Runs one of five static VideoPlayerView operations on the stored view when run, chosen by mode.
 * Modes 0 to 3 each have their own operation, and 4 or any other value falls to the last.
 */
package app.vast.player;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoViewRunner implements Runnable {

    public final VideoPlayerView view;
    public final int mode;

    public VideoViewRunner(VideoPlayerView view, int mode) { this.mode = mode; this.view = view; }

    @Override
    public void run() {
        switch (mode) {
            case 0: { VideoPlayerView.ੲ(view); return; }
            case 1: { VideoPlayerView.ณ(view); return; }
            case 2: { VideoPlayerView.જ(view); return; }
            case 3: { VideoPlayerView.Ꮻ(view); return; }
            default: { VideoPlayerView.ຎ(view); return; }
        }
    }
}
