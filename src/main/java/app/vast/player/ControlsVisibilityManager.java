/*
 * Subclass of SkipButtonVisibilityManager that acts when the video completes by hiding the view's
 * mute button and its progress bar.
 */
package app.vast.player;

import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ControlsVisibilityManager extends SkipButtonVisibilityManager {
    public ControlsVisibilityManager(int skipOffsetMillis) {
    }

    @Override
    public final void onProgressChange(long currentPositionMillis, VideoPlayerView videoPlayerView) {

    }

    @Override
    public final void onVideoComplete(VideoPlayerView videoPlayerView) {
        videoPlayerView.hideMuteButton();
        videoPlayerView.hideProgressBar();
    }
}
