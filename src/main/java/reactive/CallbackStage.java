package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import app.rx.CallbackTask;

/** A Single that hands its result and its error to the consumers, as app.rx.CallbackTask does. */
public final class CallbackStage extends CallbackTask {
    public CallbackStage(Single<?> upstream, Consumer onSuccess, Consumer onError) {
        super(upstream, onSuccess, onError);
    }
}
