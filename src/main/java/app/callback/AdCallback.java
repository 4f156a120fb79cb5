package app.callback;

/** Receives the result of a data load: the loaded value, or the error that stopped it. */
public interface AdCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
