package download;

import android.view.View;

import app.musicmenu.PlaybackManager;
import huam.hero.offline.roplix.ui.UserActivity;

/**
 * The play bar of the full home: kind 0 play/pause, 1 next song, 2 (the bar itself) opens the
 * player.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final UserActivity activity;
    public final int kind;

    public ControlClickListener(UserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PlaybackManager.getInstance().togglePlayPause();
                break;
            case 1:
                PlaybackManager.getInstance().playNext();
                break;
            default:
                activity.showHomeFragment();
        }
    }
}
