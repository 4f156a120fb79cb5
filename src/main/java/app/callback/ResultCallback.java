package app.callback;

/** A data-load callback that is also told when the load has completed. */
public interface ResultCallback extends AdCallback {
    default void onComplete() {
    }
}
