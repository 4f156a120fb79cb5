/*
 * Ties video playback to the hosting activity: pausing the activity pauses the player, and
 * resuming it calls start.
 */
package app.vast.player;

import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class PlayerLifecycleListener implements SmaatoSdkViewDelegate.VideoActivityLifecycleListener {

    public final VideoPlayer player;

    public PlayerLifecycleListener(VideoPlayer player) { this.player = player; }

    @Override
    public void onActivityPause() {
        VideoPlayer p = this.player;
        // A null player makes both callbacks no-ops.
        if (p != null) {
            p.pause();
        }
    }

    @Override
    public void onActivityResume() {
        VideoPlayer p = this.player;
        if (p != null) {
            p.start();
        }
    }
}
