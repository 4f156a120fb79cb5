package pipeline;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The end of a chain: runs the action once the chain finishes; start, subscribe and build all subscribe. */
public class Pipeline {
    public final Single<?> source;
    public final Action onFinally;

    public Pipeline(Single<?> source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    public Disposable subscribe() {
        return source.doFinally(onFinally).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    public Disposable start() {
        return subscribe();
    }

    public Disposable build() {
        return subscribe();
    }
}
