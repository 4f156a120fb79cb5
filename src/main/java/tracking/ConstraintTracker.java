package tracking;

import java.util.LinkedHashSet;

/** The listeners of one device state. */
public class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(Object listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    /** Drops a listener; dropping the last one calls stopTracking. */
    public void removeListener(Object listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void stopTracking() {
    }
}
