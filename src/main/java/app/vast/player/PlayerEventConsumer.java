/*
 * Runs one of nine player-wiring actions chosen by mode, casting target and the accepted value to
 * the types that mode expects; a mismatched pair fails with ClassCastException. Modes 0 and 3 do
 * the most work: 0 binds a player view to its presenter, and 3 announces that playback has
 * started. The other modes forward to a single method. Some modes chain further: mode 0 creates
 * mode 2 of this class, mode 3 creates VastActionConsumer mode 0, and mode 5 creates
 * VastActionConsumer mode 1.
 */
package app.vast.player;

import android.view.MotionEvent;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.WeakReference;

// Each mode applies a different action to the stored target and the consumed value.
public final class PlayerEventConsumer implements Consumer {

    public final Object target;
    public final int mode;

    public PlayerEventConsumer(Object target, int mode) { this.mode = mode; this.target = target; }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0: {
                com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter presenter = (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) target;
                VideoPlayerView view = (VideoPlayerView) value;
                // getClass() throws NullPointerException here if the target is null, before any
                // field is touched.
                presenter.getClass();
                // Holding the view weakly means this presenter doesn't keep it alive, so readers
                // of the reference must handle a cleared value.
                presenter.videoPlayerViewReference = new WeakReference<>(view);
                view.setVideoPlayerPresenter(presenter);
                // Only a volume of exactly 0.0f shows the muted icon; 0.01f shows unmuted.
                view.changeMuteIcon(presenter.videoPlayer.getCurrentVolume() == 0.0f);
                // If presenter.ຎ is non-null, it goes to mode 2, which reads it as VideoSettings
                // and applies its closeButtonSize to this view's skip button.
                PlayerEventConsumer f = new PlayerEventConsumer(view, 2);
                Objects.onNotNull(presenter.ຎ, f);
                return;
            }
            case 1: {
                VastVideoPlayerPresenter.জ((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) value);
                return;
            }
            case 2: {
                VideoPlayerView videoPlayerView = (VideoPlayerView) target;
                videoPlayerView.setSkipButtonSize(((VideoSettings) value).closeButtonSize);
                return;
            }
            case 3: {
                VideoPlayer player = (VideoPlayer) target;
                PresenterHolder holder = (PresenterHolder) value;
                long duration = player.getDuration();
                float volume = player.getCurrentVolume();
                // Any PresenterHolder other than PresenterTarget fails this cast.
                VastVideoPlayerPresenter presenter = ((PresenterTarget) holder).presenter;
                presenter.logger.info(LogDomain.VAST, "VAST video has started");
                com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel model = presenter.videoPlayerModel;
                // The duration widens from long to float for the listeners, so 15000 becomes
                // 15000.0f. Values above 2^24 may lose their lowest digits.
                float f2 = duration;
                // If model.ဪ.get() returns a non-null listener, it gets onStart(duration, volume)
                // through VastActionConsumer mode 0.
                Objects.onNotNull((VastVideoPlayer.EventListener) model.ဪ.get(), new VastActionConsumer(f2, volume, 0));
                VideoStartedConsumer start = new VideoStartedConsumer(model, f2, volume);
                Objects.onNotNull(model.ณ, start);
                // CREATIVE_VIEW fires only after both start notifications, tagged with the state
                // returned by model.ಪ().
                VastEvent ce = VastEvent.CREATIVE_VIEW;
                PlayerState state = model.ಪ();
                model.ಪ.triggerEventByName(ce, state);
                return;
            }
            case 4: {
                SkipButtonVisibilityManager manager = (SkipButtonVisibilityManager) target;
                VideoPlayerView videoPlayerView = (VideoPlayerView) value;
                manager.onVideoComplete(videoPlayerView);
                return;
            }
            case 5: {
                MotionEvent motionEvent = (MotionEvent) target;
                com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter presenter = (com.smaato.sdk.video.vast.vastplayer.VideoPlayerPresenter) value;
                // The tap coordinates go to presenter.భ, if non-null, through VastActionConsumer
                // mode 1, which casts it to PresenterTarget and runs the click path.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(presenter.భ, new VastActionConsumer(x, y, 1));
                return;
            }
            case 6: {
                SystemMediaPlayer.ಪ((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) value);
                return;
            }
            case 7: {
                VastElementView.భ((VastElementView) target, (VastElementPresenter) value);
                return;
            }
            // Mode 8 and any other unlisted mode reveal the element view with an animation.
            default: {
                ((AnimationHelper) target).showWithAnim((VastElementView) value);
            }
        }
    }
}
