// Stand-in for a Smaato video player lambda (muted, kind) run on a volume change: kind 3 shows the mute state on
// the video player view; kind 4 takes the presenter's holder that it is handed.
package app.vast.action;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VolumeConsumer implements Consumer<Object> {
    public final boolean muted;
    public final int kind;

    public VolumeConsumer(boolean muted, int kind) {
        this.muted = muted;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 3) {
            ((VideoPlayerView) value).changeMuteIcon(muted);
        }
    }
}
