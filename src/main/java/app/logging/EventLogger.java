package app.logging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events of the mediation test screens in the order they were logged. */
public final class EventLogger {
    public static final List<Object> events = new ArrayList<>();

    private EventLogger() {
    }

    public static void log(Object event, Context context) {
        events.add(event);
    }
}
