package app.handlers;

import app.callback.AdCallback;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands a background result to its callback: kinds 10 and 18 take the error, kinds 11 and 19 the result.
 */
public final class ResultHandler implements Consumer<Object> {
    public final AdCallback callback;
    public final int kind;

    public ResultHandler(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 10 || kind == 18) {
            callback.onError((Throwable) value);
        } else {
            callback.onSuccess(value);
        }
    }
}
