// Stand-in for Google's data transport runtime (Firebase) event scheduler: its backends by name, the guard of its
// store, and the events stored.
package app.scheduling;

import app.guard.CriticalSectionGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    public final Map<String, Object> backendRegistry = new HashMap<>();
    public final Object guard = new CriticalSectionGuard();
    public final List<Object> stored = new ArrayList<>();
}
