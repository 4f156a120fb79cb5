/*
 * Applies two stored integers to a view group through a static helper, with mode deciding the
 * group's type. Mode 0 treats it as a VideoPlayerView and any other mode as a VastElementView. A
 * group of the wrong type for its mode fails with ClassCastException when run.
 */
package app.vast.player;

import android.view.ViewGroup;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewLayoutRunner implements Runnable {

    public final ViewGroup group;
    public final int offsetA;
    public final int offsetB;
    public final int mode;

    public ViewLayoutRunner(ViewGroup g, int offsetA, int offsetB, int mode) {
        this.mode = mode; this.group = g; this.offsetA = offsetA; this.offsetB = offsetB;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                VideoPlayerView view = (VideoPlayerView) group;
                VideoPlayerView.ჟ(view, offsetA, offsetB);
                return;
            }
            default: {
                VastElementView.ಪ((VastElementView) group, offsetA, offsetB);
            }
        }
    }
}
