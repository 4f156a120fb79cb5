/*
 * Runs one of two follow-up steps on the wrapped presenter's ad view, chosen by mode. Mode 0 first
 * sends CLICKED to the presenter's state machine and then applies VastEventConsumer mode 12 to the
 * view; any other mode only applies mode 13. The view is read from a weak reference on each run,
 * so a collected view is skipped silently.
 */
package app.vast.player;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PresenterActionRunner implements Runnable {

    public final PresenterTarget owner;
    public final int mode;

    public PresenterActionRunner(PresenterTarget obj, int mode) { this.mode = mode; this.owner = obj; }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                VastVideoPlayerPresenter p = owner.presenter;
                // The state machine is updated before the view is touched, and even when the view
                // is gone.
                p.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                VastVideoAdPlayerView v = (VastVideoAdPlayerView) p.vastVideoPlayerViewReference.get();
                Consumer c = new VastEventConsumer(12);
                Objects.onNotNull(v, c);
                return;
            }
            default: {
                VastVideoPlayerPresenter p = owner.presenter;
                VastVideoAdPlayerView v = (VastVideoAdPlayerView) p.vastVideoPlayerViewReference.get();
                Consumer c = new VastEventConsumer(13);
                Objects.onNotNull(v, c);
            }
        }
    }
}
