package jobs;

/** Work that ended with an exception; handled tells whether the exception was dealt with already. */
public final class CompletedWithError {
    public final boolean handled;
    public final Throwable cause;

    public CompletedWithError(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
