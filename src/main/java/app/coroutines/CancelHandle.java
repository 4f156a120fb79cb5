package app.coroutines;

/** Cancels something that was scheduled. */
public interface CancelHandle {
    void cancel();
}
