package app.rx;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

/** A Single that hands its result and its error to the consumers, as CallbackTask does. */
public final class PeekSource extends CallbackTask {
    public PeekSource(Single<?> upstream, Consumer onSuccess, Consumer onError) {
        super(upstream, onSuccess, onError);
    }
}
