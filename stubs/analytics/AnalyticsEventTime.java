// Stand-in for media3's analytics event time (AnalyticsListener.EventTime): the period an event belongs to and when
// it happened.
package analytics;

public final class AnalyticsEventTime {
    public final Object periodId;
    public final long realtimeMs;

    public AnalyticsEventTime(Object periodId, long realtimeMs) {
        this.periodId = periodId;
        this.realtimeMs = realtimeMs;
    }
}
