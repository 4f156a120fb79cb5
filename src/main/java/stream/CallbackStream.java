package stream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import app.rx.CallbackTask;

/** A Single that hands its result and its error to the consumers, as app.rx.CallbackTask does. */
public final class CallbackStream extends CallbackTask {
    public CallbackStream(Single<?> upstream, Consumer onSuccess, Consumer onError) {
        super(upstream, onSuccess, onError);
    }
}
