package app.observable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The end of a chain: subscribes, and runs the action once the Single has finished or was disposed. */
public final class FinallyObservable {
    public final Single<?> source;
    public final Action onFinally;

    public FinallyObservable(Single<?> upstream, Action onFinally) {
        this.source = upstream;
        this.onFinally = onFinally;
    }

    /** Results and errors were handed to the chain's own consumers before this point. */
    public Disposable subscribe() {
        return source.doFinally(onFinally).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
