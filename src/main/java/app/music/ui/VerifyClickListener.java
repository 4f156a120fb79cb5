/*
 * Handles clicks on player controls in an XixiVerifyActivity, with the behaviour chosen by the
 * action code given at construction. Code 0 toggles play and pause, code 1 skips to the next
 * track, and any other code opens a PlayControlFragment.
 */
package app.music.ui;

import android.view.View;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import app.musicmenu.PlaybackManager;

import app.ads3.AdManager;

import app.text.StringDecoder;

import ads.tracking.AdKeyConstants;

public final class VerifyClickListener implements View.OnClickListener {
    public final int action;
    public final XixiVerifyActivity activity;

    public VerifyClickListener(XixiVerifyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                PlaybackManager.getInstance().togglePlayPause();
                // An ad is requested after the toggle only when playback is now running, so a
                // pause never triggers one.
                if (!PlaybackManager.getInstance().isPlaying) {
                    return;
                }

                AdManager.getInstance().showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new ClickListenerHolder(this));
                return;
            case 1:
                PlaybackManager.getInstance().playNext();
                // A skip always requests an ad, whatever the play state.
                AdManager.getInstance().showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new ClickListenerHolder(this));
                return;
            default:
                XixiVerifyActivity activity = this.activity;
                activity.showFragment(new PlayControlFragment(), AdKeyConstants.KEY_01);
        }
    }
}
