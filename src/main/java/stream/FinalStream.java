package stream;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/** The end of a chain: subscribes (earlier stages hand on the result and the error) and runs the action once the Single has finished or was disposed. */
public final class FinalStream {
    public final Single<?> source;
    public final Action onFinally;

    public FinalStream(Single<?> upstream, Action onFinally) {
        this.source = upstream;
        this.onFinally = onFinally;
    }

    public Disposable subscribe() {
        return source.doFinally(onFinally).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
