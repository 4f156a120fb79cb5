package app.vast.player;

import com.smaato.sdk.video.utils.RepeatableAction;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter;

/**
 * Called repeatedly. The position is forwarded only when it differs from the stored lastPositionMillis, so a
 * stalled or paused player sends no updates.
 */
public final class PositionUpdater implements RepeatableAction.Listener {
    public final VideoPlayerPresenter manager;

    public PositionUpdater(VideoPlayerPresenter videoPlayerManager) {
        this.manager = videoPlayerManager;
    }

    @Override
    public void doAction() {
        VideoPlayerPresenter videoPlayerManager = this.manager;
        long currentPosition = videoPlayerManager.videoPlayer.getCurrentPositionMillis();
        if (currentPosition != videoPlayerManager.lastPositionMillis) {
            videoPlayerManager.lastPositionMillis = currentPosition;
            videoPlayerManager.ಪ(currentPosition);
        }
    }
}
