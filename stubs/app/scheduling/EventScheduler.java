// Stand-in for Google's data transport runtime (Firebase) event scheduler: its backends by name and the guard of its
// store.
package app.scheduling;

import app.guard.CriticalSectionGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    public final Map<String, Object> backendRegistry = new HashMap<>();
    public final Object guard = new CriticalSectionGuard();
}
