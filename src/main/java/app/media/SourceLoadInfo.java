package app.media;

/** Tells one load of a child media source apart from the others. */
public final class SourceLoadInfo {
    public final long loadTaskId;

    public SourceLoadInfo(long loadTaskId) {
        this.loadTaskId = loadTaskId;
    }
}
