package callbacks;

/** Called with the cause when the work that it was given to is cancelled. */
public interface CancellationHandler {
    void invoke(Throwable cause);
}
