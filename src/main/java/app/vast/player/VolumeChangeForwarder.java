/*
 * Turns each volume change from the video player into a muted flag and pushes it to both the
 * presenter's view and presenter.భ.
 */
package app.vast.player;

import app.vast.action.VolumeConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VolumeChangeForwarder implements VideoPlayer.OnVolumeChangeListener {

    public final com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter presenter;

    public VolumeChangeForwarder(com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p) { this.presenter = p; }

    @Override
    public void onVolumeChanged(float volumeLevel) {
        com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter p = this.presenter;
        // Throws NullPointerException here if the presenter is null.
        p.getClass();
        // Only exactly 0.0f counts as muted; 0.05f leaves muted false.
        boolean muted = volumeLevel == 0.0f;
        VideoPlayerView view = (VideoPlayerView) p.videoPlayerViewReference.get();
        Consumer vc1 = new VolumeConsumer(muted, 3);
        // The weakly held view gets VolumeConsumer mode 3, and presenter.భ gets mode 4. Either
        // target is skipped when null.
        Objects.onNotNull(view, vc1);
        Consumer vc2 = new VolumeConsumer(muted, 4);
        Objects.onNotNull(p.భ, vc2);
    }
}
