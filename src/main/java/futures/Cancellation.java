package futures;

/** How a future was cancelled: with or without interrupting its thread. */
public final class Cancellation {
    public final boolean wasInterrupted;

    public Cancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
