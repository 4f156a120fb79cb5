/*
 * Applies one of two actions, chosen by mode, to the accepted object using two stored floats. Mode
 * 0 treats the object as the player's event listener and reports a start; PlayerEventConsumer
 * supplies duration and volume there. Every other mode treats it as a PresenterTarget and runs the
 * click path, with the floats as the tap x and y from PlayerEventConsumer mode 5. The click path
 * ends in ClickHandler.
 */
package app.vast.player;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastActionConsumer implements Consumer {

    public final float primary;
    public final float secondary;
    public final int mode;

    public VastActionConsumer(float primary, float secondary, int mode) { this.mode = mode; this.primary = primary; this.secondary = secondary; }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0: {
                VastVideoPlayer.EventListener listener = (VastVideoPlayer.EventListener) obj;
                listener.onStart(primary, secondary);
                return;
            }
            default: {
                // Click path: the state machine and the view register the click before any model
                // check.
                PresenterTarget presenterHolder = (PresenterTarget) obj;
                VastVideoPlayerPresenter presenter = presenterHolder.presenter;
                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Consumer f = new VastEventConsumer(10);
                VastVideoAdPlayerView playerView = (VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get();
                Objects.onNotNull(playerView, f);
                com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel model = presenter.videoPlayerModel;
                float f1 = primary;
                float f2 = secondary;
                // These runners call back into the presenter through ClickResultRunner modes 0 and
                // 1 once the link handler reports.
                Runnable onSuccess = new ClickResultRunner(presenterHolder, 0);
                Runnable onFailure = new ClickResultRunner(presenterHolder, 1);
                // When model.భ is false, the click stops here: no coordinates are stored, no
                // tracking or listener events fire, and no URL is opened.
                if (model.భ) {
                    // The coordinates are saved on the model before tracking fires; a tap at
                    // (120.0, 340.5) stores 120.0 and 340.5.
                    model.ຎ = f1;
                    model.ჟ = f2;
                    model.ဪ(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    model.জ(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Consumer f2c = new VastEventConsumer(2);
                    Objects.onNotNull(((VastVideoPlayer.EventListener) model.ဪ.get()), f2c);
                    ClickHandler clickHandler = (ClickHandler) model.Ꮻ;
                    // A null URL makes ClickHandler fall back to the click-through beacon, and
                    // only its first click opens a link.
                    clickHandler.handleClick((String)null, onSuccess, onFailure);
                    return;
                }
                return;
            }
        }
    }
}
