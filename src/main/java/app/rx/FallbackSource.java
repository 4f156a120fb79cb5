package app.rx;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

import pipeline.Pipeline;

/** The end of a chain, as pipeline.Pipeline is. */
public final class FallbackSource extends Pipeline {
    public FallbackSource(Single<?> upstream, Action onFinally) {
        super(upstream, onFinally);
    }
}
