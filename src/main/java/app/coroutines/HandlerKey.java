package app.coroutines;

/** The key under which a context holds its ExceptionHandler. */
public final class HandlerKey {
    public static final HandlerKey INSTANCE = new HandlerKey();

    private HandlerKey() {
    }
}
