package app.dispatch;

/** Tells one load of a media source apart from the others. */
public final class LoadInfo {
    public final long loadTaskId;

    public LoadInfo(long loadTaskId) {
        this.loadTaskId = loadTaskId;
    }
}
