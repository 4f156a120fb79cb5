package downloads;

/** A downloader and the listener of its progress. */
public final class HeaderDecoration {
    public Object listener;
}
