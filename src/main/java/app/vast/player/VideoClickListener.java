/*
 * Routes a click on a video player view to one of two static VideoPlayerView handlers, passing
 * both the stored view and the clicked view. Mode 0 picks the first handler, and any other value
 * the second.
 */
package app.vast.player;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoPlayerView view;
    public final int mode;

    public VideoClickListener(VideoPlayerView view, int mode) { this.mode = mode; this.view = view; }

    @Override
    public void onClick(View clicked) {
        if (mode == 0) {
            VideoPlayerView.ߝ(view, clicked);
            return;
        }
        VideoPlayerView.ဃ(view, clicked);
    }
}
