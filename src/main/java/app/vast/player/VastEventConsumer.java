/*
 * Maps an integer id, fixed at construction, to one of 29 actions on the object passed to accept,
 * and treats the argument as a Runnable for any other id. Instances keep no state besides the id,
 * so one instance can be reused for any number of calls. Presenter events reuse the class itself:
 * ids 14, 15, 17 and 18 build consumers for ids 0, 5, 4 and 6 to reach the matching EventListener
 * method. Id 20 builds an id-14 consumer, so disposing a presenter runs the skip handling on భ.
 */
package app.vast.player;

import android.view.View;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastEventConsumer implements Consumer {
    /**
     * Read on every accept call, so the same instance always takes the same branch.
     */
    public final int eventId;

    public VastEventConsumer(int eventId) {
        this.eventId = eventId;
    }

    /**
     * The argument's runtime type must match what the id's branch casts to. For example, a
     * VastVideoAdPlayerView passed with id 0 throws ClassCastException.
     */
    @Override
    public void accept(Object word) {
        // Ids 0–7 call one EventListener method each. Ids 8–13 act on a VastVideoAdPlayerView, and
        // 14–18 handle presenter events through PresenterBinding. Ids 19–21 act on VideoPlayerPresenter, and
        // 22–28 act on views and element presenters.
        switch (this.eventId) {
            case 0:
                ((VastVideoPlayer.EventListener) word).onSkipped();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) word).onMute();
                return;
            case 2:
                ((VastVideoPlayer.EventListener) word).onAdClick();
                return;
            case 3:
                ((VastVideoPlayer.EventListener) word).onUnmute();
                return;
            case 4:
                ((VastVideoPlayer.EventListener) word).onResumed();
                return;
            case 5:
                ((VastVideoPlayer.EventListener) word).onPaused();
                return;
            case 6:
                ((VastVideoPlayer.EventListener) word).onComplete();
                return;
            case 7:
                ((VastVideoPlayer.EventListener) word).onVideoImpression();
                return;
            case 8:
                VastVideoPlayerPresenter.Ꮻ((VastVideoAdPlayerView) word);
                return;
            case 9:
                VastVideoPlayerPresenter.ဪ((VastVideoAdPlayerView) word);
                return;
            // Ids 10 and 11 both show the progress indicator, and ids 12 and 13 both hide it.
            case 10:
                ((VastVideoAdPlayerView) word).showProgressIndicator(true);
                return;
            case 11:
                ((VastVideoAdPlayerView) word).showProgressIndicator(true);
                return;
            case 12:
                ((VastVideoAdPlayerView) word).showProgressIndicator(false);
                return;
            case 13:
                ((VastVideoAdPlayerView) word).showProgressIndicator(false);
                return;
            // Skip handling runs in a fixed order. It triggers the SKIP VAST event, hands the
            // listener to an id-0 consumer that calls onSkipped, reports through জ, and only then
            // moves the state machine to VIDEO_SKIPPED.
            case 14: {
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterTarget) (PresenterHolder) word).presenter;
                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoSkipped");
                VastVideoPlayerModel videoPlayerModel = vastVideoPlayerPresenter.videoPlayerModel;
                VastEvent vastEvent = VastEvent.SKIP;
                videoPlayerModel.ಪ.triggerEventByName(vastEvent, videoPlayerModel.ಪ());
                VastVideoPlayer.EventListener eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                Consumer skippedNotifier = new VastEventConsumer(0);
                Objects.onNotNull(eventListener, skippedNotifier);
                videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);

                // The state transition comes last, after every observer has already heard of the
                // skip.
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_SKIPPED);
                return;
            }
            // Pause reports the PAUSE event, reaches onPaused through an id-5 consumer and calls
            // জ, but unlike ids 14, 16, 17 and 18 it sends nothing to the state machine.
            case 15: {
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterTarget) (PresenterHolder) word).presenter;
                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoPaused");
                VastVideoPlayerModel videoPlayerModel = vastVideoPlayerPresenter.videoPlayerModel;

                VastEvent vastEvent = VastEvent.PAUSE;
                videoPlayerModel.ಪ.triggerEventByName(vastEvent, videoPlayerModel.ಪ());
                VastVideoPlayer.EventListener eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                Consumer pausedNotifier = new VastEventConsumer(5);
                Objects.onNotNull(eventListener, pausedNotifier);
                videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            }
            // An error is logged at error level instead of debug. The model's Ꮻ receives 400
            // before the state machine gets ERROR, and no EventListener method is called.
            case 16: {
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterTarget) (PresenterHolder) word).presenter;
                vastVideoPlayerPresenter.logger.error(LogDomain.VAST, "onVideoError");
                vastVideoPlayerPresenter.videoPlayerModel.Ꮻ(400);

                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.ERROR);
                return;
            }
            // Only in resume does the state machine get its event first, before the RESUME VAST
            // event, the onResumed call via id 4 and the জ report.
            case 17: {
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterTarget) (PresenterHolder) word).presenter;
                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoResumed");

                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.RESUME);
                VastVideoPlayerModel videoPlayerModel = vastVideoPlayerPresenter.videoPlayerModel;

                VastEvent vastEvent = VastEvent.RESUME;
                videoPlayerModel.ಪ.triggerEventByName(vastEvent, videoPlayerModel.ಪ());
                VastVideoPlayer.EventListener eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                Consumer resumedNotifier = new VastEventConsumer(4);
                Objects.onNotNull(eventListener, resumedNotifier);
                videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            }
            // On completion the listener hears onComplete through id 6 before the COMPLETE VAST
            // event is triggered, which is the reverse of the skip, pause and resume order.
            case 18: {
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterTarget) (PresenterHolder) word).presenter;
                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoCompleted");
                VastVideoPlayerModel videoPlayerModel = vastVideoPlayerPresenter.videoPlayerModel;
                VastVideoPlayer.EventListener eventListener = (VastVideoPlayer.EventListener) videoPlayerModel.ဪ.get();
                Consumer completedNotifier = new VastEventConsumer(6);

                Objects.onNotNull(eventListener, completedNotifier);
                VastEvent vastEvent = VastEvent.COMPLETE;
                videoPlayerModel.ಪ.triggerEventByName(vastEvent, videoPlayerModel.ಪ());
                videoPlayerModel.জ(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);

                // The view reference may be absent, or its get may return null. In either case the
                // icon hiding is skipped and the state machine is still told VIDEO_COMPLETED.
                VastVideoAdPlayerView vastVideoAdPlayerView;
                if (vastVideoPlayerPresenter.vastVideoPlayerViewReference != null) {
                    vastVideoAdPlayerView = (VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get();
                } else {
                    vastVideoAdPlayerView = null;
                }
                if (vastVideoAdPlayerView != null && vastVideoAdPlayerView.getIconView() != null) {
                    vastVideoAdPlayerView.getIconView().setVisibility(View.GONE);
                }
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_COMPLETED);
                return;
            }
            // Only drops the view reference, while the video player itself is left untouched.
            case 19: {
                VideoPlayerPresenter videoPlayerPresenter = (VideoPlayerPresenter) word;
                videoPlayerPresenter.videoPlayerViewReference.clear();
                return;
            }
            // First runs the id-14 skip handling on భ when Objects.onNotNull passes it on, then
            // clears the view reference, and then stops and releases the player.
            case 20: {
                VideoPlayerPresenter videoPlayerPresenter = (VideoPlayerPresenter) word;
                Objects.onNotNull(videoPlayerPresenter.భ, new VastEventConsumer(14));
                videoPlayerPresenter.videoPlayerViewReference.clear();
                VideoPlayer videoPlayer = videoPlayerPresenter.videoPlayer;
                videoPlayer.stop();
                videoPlayer.release();
                return;
            }
            case 21: {
                VideoPlayer videoPlayer = ((VideoPlayerPresenter) word).videoPlayer;
                // toggles between muted and full volume
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            }
            // Ids 22 to 28 take a view, an element presenter listener or an element presenter,
            // depending on the id.
            case 22:
                VastVideoAdPlayerView.ಪ((VideoPlayerView) word);
                return;
            case 23:
                ((VastElementPresenter.Listener) word).onVastElementRendered();
                return;
            case 24:
                ((VastElementPresenter.Listener) word).onRenderProcessGone();
                return;
            case 25:
                ((VastElementPresenter) word).onConfigurationChanged();
                return;
            case 26:
                ((VastElementPresenter) word).onContentLoaded();
                return;
            case 27:
                ((VastElementPresenter) word).detachView();
                return;
            case 28:
                ((VastElementPresenter) word).onContentStartedToLoad();
                return;
            // Every id outside 0 to 28 lands here, so the argument must then be a Runnable.
            default:
                ((Runnable) word).run();
                return;
        }
    }
}
