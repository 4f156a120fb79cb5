package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

import pipeline.Pipeline;

/** The end of a chain, as pipeline.Pipeline is. */
public final class ConsumerStage extends Pipeline {
    public ConsumerStage(Single<?> upstream, Action onFinally) {
        super(upstream, onFinally);
    }
}
