/*
 * Stores a model, a volume and a duration, and when accepted calls the listener's onVideoStarted
 * with the volume and duration. A new u13eb_2 is built each time from the stored model and the
 * value 16.
 */
package app.vast.player;

import com.smaato.sdk.core.mvvm.view.u13eb_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class VideoStartedConsumer implements Consumer<VideoAdViewFactory.VideoPlayerListener> {
    public final float duration;

    public final VastVideoPlayerModel videoPlayerModel;
    public final float volume;

    /**
     * The constructor takes volume before duration, and accept passes them to onVideoStarted in
     * that same order.
     */
    public VideoStartedConsumer(VastVideoPlayerModel videoPlayerModel, float volume, float duration) {
        this.videoPlayerModel = videoPlayerModel;
        this.volume = volume;
        this.duration = duration;
    }

    @Override
    public void accept(VideoAdViewFactory.VideoPlayerListener videoPlayerListener) {
        videoPlayerListener.onVideoStarted(this.volume, this.duration, new u13eb_2(videoPlayerModel, 16));
    }
}
