package app.observe;

/** Refreshes what it shows when the library changes. */
public interface Observer {
    void refresh();
}
