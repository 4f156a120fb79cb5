/*
 * Runnable that carries a kind, a payload, an int argument and a timestamp, and dispatches on the
 * kind when run. Kinds 0 and 1 reach the player's analytics through the payload DispatchHolder and
 * send event 1018 or 1021, stamped for the reading period. Any other kind passes the payload,
 * timestamp and argument to r6.b.
 */
package media.playback;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEventTime;
import analytics.PlaybackAnalytics;
import app.db.binding.DispatchHolder;
import com.inmobi.media.g6;
import com.inmobi.media.r6;
import player.PlayerListener;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class PlaybackTask implements Runnable {
    public final int kind;

    public final Object payload;
    public final int argument;
    public final long timeUs;

    /**
     * Always builds kind 0, so the payload is the DispatchHolder that run expects.
     */
    public PlaybackTask(int argument, long timeUs, DispatchHolder holder) {
        this.kind = 0;
        this.payload = holder;
        this.argument = argument;
        this.timeUs = timeUs;
    }

    /**
     * The payload must match the kind: a DispatchHolder for 0 and 1, or a g6 for any other kind.
     * Otherwise run throws ClassCastException.
     */
    public PlaybackTask(Object payload, int argument, int kind, long timeUs) {
        this.kind = kind;
        this.payload = payload;
        this.timeUs = timeUs;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final long timeUs = this.timeUs;
        final int argument = this.argument;
        switch (this.kind) {
            case 0 -> {
                // The holder's secondary must also be a PlayerListener, because it is cast to one
                // to reach the player.
                VideoRendererEventListener listener = (VideoRendererEventListener) ((DispatchHolder) this.payload).secondary;
                int sdkVersion = Util.SDK_INT;
                PlaybackAnalytics analytics = (PlaybackAnalytics) ((PlayerListener) listener).player.analytics;
                AnalyticsEventTime eventTime = analytics.eventTimeFor(analytics.periodTracker.readingPeriod);
                analytics.sendEvent(eventTime, 1018, new AnalyticsEvent(argument, timeUs, eventTime));
            }
            case 1 -> {
                VideoRendererEventListener listener = (VideoRendererEventListener) ((DispatchHolder) this.payload).secondary;
                int sdkVersion = Util.SDK_INT;
                PlaybackAnalytics analytics = (PlaybackAnalytics) ((PlayerListener) listener).player.analytics;
                AnalyticsEventTime eventTime = analytics.eventTimeFor(analytics.periodTracker.readingPeriod);
                // Unlike kind 0, this call passes the event time first and fills the third
                // argument with 0.
                analytics.sendEvent(eventTime, 1021, new AnalyticsEvent(eventTime, argument, 0, timeUs));
            }
            default -> r6.b((g6) this.payload, timeUs, argument);
        }
    }
}
