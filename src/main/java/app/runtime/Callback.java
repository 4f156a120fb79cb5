package app.runtime;

/** Counts a renderer's decoder events; refresh brings the counts up to date. */
public class Callback {
    public int updates;

    public synchronized void refresh() {
        updates++;
    }
}
