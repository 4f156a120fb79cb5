package tracking;

import java.util.LinkedHashSet;

/** Tracks one device state for its listeners; tracking runs while any listener is there. */
public class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public boolean tracking;

    public void addListener(Object listener) {
        synchronized (lock) {
            if (listeners.add(listener) && listeners.size() == 1) {
                tracking = true;
            }
        }
    }

    public void stopTracking() {
        tracking = false;
    }
}
