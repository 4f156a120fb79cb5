package helpers;

import app.music.util.AnalyticsUtils;

/** Logs that a screen part was shown. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public static void record(EventTracker tracker, String event) {
        AnalyticsUtils.logScreenEvent(event);
    }
}
