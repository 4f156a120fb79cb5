/*
 * Applies one playback position update to the VAST player model reached through a PresenterHolder.
 * In order, it writes the position to the model and triggers progress-dependent events, requests
 * an impression once 1% has played, and then recomputes the quartile. Listener callbacks and জ
 * reports fire only when the quartile differs from the one stored in the model, so repeated
 * updates inside one quartile send nothing.
 */
package app.vast.player;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class PlaybackProgressConsumer implements Consumer<PresenterHolder> {
    public final long durationMillis;
    public final long positionMillis;

    public PlaybackProgressConsumer(long positionMillis, long durationMillis) {
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public void accept(PresenterHolder presenterHolder) {
        // The holder must be a PresenterTarget, or this cast throws ClassCastException.
        VastVideoPlayerModel videoPlayerModel = ((PresenterTarget) presenterHolder).presenter.videoPlayerModel;
        videoPlayerModel.ሲ = positionMillis;
        videoPlayerModel.ಪ.triggerProgressDependentEvent(videoPlayerModel.ಪ(), durationMillis);
        long position = positionMillis;
        long duration = durationMillis;
        // This is a float ratio, so 3000 of 10000 ms gives 0.3. A zero duration gives NaN at
        // position 0, which fails every check below and stays ZERO, while any positive position
        // gives Infinity, which counts as THIRD.
        float progress = ((float) position) / ((float) duration);
        // The impression is requested on every update at or past 1%, for example from 150 ms of a
        // 15000 ms video onward.
        if (progress >= 0.01f) {
            videoPlayerModel.ဪ(VastBeaconEvent.SMAATO_IMPRESSION);
        }
        VastVideoPlayer.EventListener eventListener;
        // Below 0.25, including after a seek back, the result stays ZERO. A jump from 0.1 straight
        // to 0.8 yields THIRD, and FIRST and MID never fire.
        VastVideoPlayerModel$Quartile quartile = VastVideoPlayerModel$Quartile.ZERO;
        if (progress >= 0.25f && progress < 0.5f) {
            quartile = VastVideoPlayerModel$Quartile.FIRST;
        } else if (progress >= 0.5f && progress < 0.75f) {
            quartile = VastVideoPlayerModel$Quartile.MID;
        } else if (progress >= 0.75f) {
            quartile = VastVideoPlayerModel$Quartile.THIRD;
        }
        // Because ZERO is stored like any other value, seeking back below 0.25 and crossing it
        // again fires FIRST a second time.
        if (videoPlayerModel.જ != quartile) {
            videoPlayerModel.જ = quartile;
            switch (quartile) {
                default:
                    break;
                case FIRST:
                    eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                    if (eventListener != null) {
                        eventListener.onFirstQuartile();
                    }
                    break;
                case MID:
                    eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                    if (eventListener != null) {
                        eventListener.onMidPoint();
                    }
                    break;
                case THIRD:
                    eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                    if (eventListener != null) {
                        eventListener.onThirdQuartile();
                    }
                    break;
            }

            // জ is called only when ณ is set, whether or not a listener was found above.
            if (videoPlayerModel.ณ != null) {
                switch (quartile) {
                    default:
                        break;
                    case FIRST:
                        videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_FIRST_QUARTILE);
                        break;
                    case MID:
                        videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_MIDPOINT);
                        break;
                    case THIRD:
                        videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_THIRD_QUARTILE);
                        break;
                }
            }
        }
    }
}
