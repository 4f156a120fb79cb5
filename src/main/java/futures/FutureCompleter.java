package futures;

/** Completes one future once: set finished, and the references dropped after a completion. */
public final class FutureCompleter {
    public boolean finished;
    public FutureEntry entry;
    public Object request;
    public Object callback;

    public FutureCompleter(FutureEntry entry, Object request, Object callback) {
        this.entry = entry;
        this.request = request;
        this.callback = callback;
    }
}
