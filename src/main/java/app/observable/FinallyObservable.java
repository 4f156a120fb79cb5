package app.observable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

import pipeline.Pipeline;

/** The end of a chain, as pipeline.Pipeline is. */
public final class FinallyObservable extends Pipeline {
    public FinallyObservable(Single<?> upstream, Action onFinally) {
        super(upstream, onFinally);
    }
}
