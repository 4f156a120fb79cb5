package app.callbacks;

/** One entry read from a cursor row: its two text columns. */
public final class LoaderEntry {
    public final String first;
    public final String second;

    public LoaderEntry(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
