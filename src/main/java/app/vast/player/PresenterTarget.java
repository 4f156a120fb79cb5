/*
 * Wraps a VAST presenter as a PresenterHolder; consumers cast holders back to this class to reach
 * it.
 */
package app.vast.player;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

public final class PresenterTarget implements PresenterHolder {

    public final VastVideoPlayerPresenter presenter;

    public PresenterTarget(VastVideoPlayerPresenter p) { this.presenter = p; }
}
