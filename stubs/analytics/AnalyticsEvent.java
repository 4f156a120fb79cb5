// Stand-in for the events of two SDKs merged under one name: media3's analytics events (a video size
// or dropped-frames event: an event time, a count or size and a time) and the Mediation Test Suite's
// logged events (a network config and an event kind).
package analytics;

public final class AnalyticsEvent {
    public final AnalyticsEventTime eventTime;
    public final Object config;
    public final int value;
    public final int extra;
    public final long timeUs;

    public AnalyticsEvent(int value, long timeUs, AnalyticsEventTime eventTime) {
        this(eventTime, null, value, 0, timeUs);
    }

    public AnalyticsEvent(AnalyticsEventTime eventTime, int value, int extra, long timeUs) {
        this(eventTime, null, value, extra, timeUs);
    }

    public AnalyticsEvent(Object config, int kind) {
        this(null, config, kind, 0, 0L);
    }

    private AnalyticsEvent(AnalyticsEventTime eventTime, Object config, int value, int extra, long timeUs) {
        this.eventTime = eventTime;
        this.config = config;
        this.value = value;
        this.extra = extra;
        this.timeUs = timeUs;
    }
}
