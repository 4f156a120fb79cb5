/*
 * Binds a VAST video ad view to its player's presenter while the view is in a window: attaching
 * hands the view to the presenter, and detaching releases it.
 */
package app.vast.player;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PlayerAttachListener implements View.OnAttachStateChangeListener {

    public final VastVideoPlayer player;
    public final VastVideoAdPlayerView view;

    public PlayerAttachListener(VastVideoPlayer vastVideoPlayer, VastVideoAdPlayerView vastVideoAdPlayerView) {
        this.player = vastVideoPlayer; this.view = vastVideoAdPlayerView;
    }

    @Override
    public void onViewAttachedToWindow(View attachedView) {
        // The presenter is read from the player on each callback rather than cached at
        // construction.
        VastVideoPlayerPresenter presenter = this.player.vastVideoPlayerPresenter;
        presenter.attachView(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view2) {
        // Unregistering first means a later re-attach of this view does nothing here unless the
        // listener is added again.
        view2.removeOnAttachStateChangeListener(this);
        VastVideoPlayerPresenter presenter = this.player.vastVideoPlayerPresenter;
        presenter.detachView();
    }
}
