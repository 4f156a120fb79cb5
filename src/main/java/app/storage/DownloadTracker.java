package app.storage;

/**
 * The download that is running now, by id; -1 while none is.
 */
public final class DownloadTracker {
    public static DownloadTracker instance;

    public long activeId = -1L;
}
