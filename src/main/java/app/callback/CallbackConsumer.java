package app.callback;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands an Rx result to a data callback: an error to onError, any other value to onSuccess. */
public class CallbackConsumer implements Consumer<Object> {
    public final AdCallback callback;
    public final int kind;

    public CallbackConsumer(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            callback.onError((Throwable) value);
        } else {
            callback.onSuccess(value);
        }
    }
}
