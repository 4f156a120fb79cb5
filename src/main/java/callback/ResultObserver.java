package callback;

/** Receives the result of a request, or its error. */
public interface ResultObserver {
    void onSuccess(Object result);

    void onError(Throwable error);
}
