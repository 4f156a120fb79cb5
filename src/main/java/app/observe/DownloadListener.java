package app.observe;

/**
 * Told by MusicLibraryManager when a song of the library changed (liked, renamed, downloaded) or was removed.
 */
public interface DownloadListener {
    void onChanged(Object item);

    default void onRemoved(Object item) {
    }
}
