/*
 * Comparison order for scheduled tasks: tasks that are not ready sort before ready ones, then
 * earlier timestamps come first, then lower insertionOrder.
 */
package app.captions;

import tasks.ScheduledBase;

public final class ScheduledTask extends ScheduledBase implements Comparable {
    public long insertionOrder;

    @Override
    public final int compareTo(Object obj) {
        ScheduledTask other = (ScheduledTask) obj;
        boolean ready = this.isReady();
        boolean otherReady = other.isReady();
        // Example: a ready task compares as 1 against one that is not ready, so it sorts later.
        // Two not-ready tasks with equal timestamps and insertion orders 3 and 5 give -1.
        if (ready != otherReady) {
            return this.isReady() ? 1 : -1;
        } else {
            long diff = this.timestamp - other.timestamp;
            if (diff == 0L) {
                diff = this.insertionOrder - other.insertionOrder;
                if (diff == 0L) {
                    return 0;
                }
            }
            return diff > 0L ? 1 : -1;
        }
    }
}
