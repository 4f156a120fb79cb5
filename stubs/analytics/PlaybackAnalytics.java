// Stand-in for media3's analytics collector (DefaultAnalyticsCollector): it keeps the events it is sent, each with
// the time it was taken for the period being read.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class PlaybackAnalytics {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<Object[]> events = new ArrayList<>();

    public AnalyticsEventTime eventTimeFor(Object periodId) {
        return new AnalyticsEventTime(periodId, android.os.SystemClock.elapsedRealtime());
    }

    public void sendEvent(AnalyticsEventTime eventTime, int eventFlag, AnalyticsEvent event) {
        events.add(new Object[]{eventTime, eventFlag, event});
    }

    public static final class PeriodTracker {
        public Object readingPeriod;
    }
}
