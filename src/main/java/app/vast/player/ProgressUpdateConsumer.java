/*
 * Pushes one progress tick, captured at construction, to a video player view. The progress bar is
 * always updated, and then the presenter's skip-button manager gets either the position or
 * completion.
 */
package app.vast.player;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressUpdateConsumer implements Consumer {

    public final com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter presenter;
    public final long progress;
    public final long duration;

    public ProgressUpdateConsumer(com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p, long current, long total) {
        this.presenter = p; this.progress = current; this.duration = total;
    }

    @Override
    public void accept(Object value) {
        VideoPlayerView view = (VideoPlayerView) value;
        com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p = this.presenter;
        // Throws NullPointerException early if the presenter is null.
        p.getClass();
        view.updateProgressBar(progress, duration);
        boolean done = p.જ;
        SkipButtonVisibilityManager mgr = p.ဪ;
        // While the presenter's જ flag is false, the manager gets onProgressChange(progress,
        // view). Once the flag is true, it gets onVideoComplete(view) instead.
        if (!done) {
            mgr.onProgressChange(progress, view);
        } else {
            mgr.onVideoComplete(view);
        }
    }
}
