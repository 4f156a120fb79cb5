/*
 * Serves as a MediaPlayer size-change listener for two view types. Mode 0 forwards the player and
 * the new width and height to B6.a, and any other mode forwards them to v8.c.
 */
package app.ads.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.B6;
import com.inmobi.media.v8;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final View view;

    public VideoSizeChangedListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (this.mode) {
            case 0:
                // The stored View is cast to B6 or v8 by mode, so a view of the other type throws
                // ClassCastException when the size changes.
                B6.a((B6) this.view, mp, width, height);
                return;
            default:
                v8.c((v8) this.view, mp, width, height);
                return;
        }
    }
}
