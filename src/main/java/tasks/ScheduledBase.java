package tasks;

/** A task due at a timestamp; ready once it may run. */
public abstract class ScheduledBase {
    public long timestamp;
    public boolean ready;

    public boolean isReady() {
        return ready;
    }
}
