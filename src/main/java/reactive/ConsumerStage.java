package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The end of a chain: subscribes, and runs the action once the Single has finished or was disposed. */
public final class ConsumerStage {
    public final Single<?> source;
    public final Action onFinally;

    public ConsumerStage(Single<?> upstream, Action onFinally) {
        this.source = upstream;
        this.onFinally = onFinally;
    }

    // errors were handed to the chain's own error consumers already
    public Disposable start() {
        return source.doFinally(onFinally).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
