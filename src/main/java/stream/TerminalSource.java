package stream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The end of a chain: runs the action once the Single has finished; its result and error were handled upstream. */
public final class TerminalSource {
    public final Single<?> source;
    public final Action onFinally;

    public TerminalSource(Single<?> upstream, Action onFinally) {
        this.source = upstream;
        this.onFinally = onFinally;
    }

    public Disposable subscribe() {
        return source.doFinally(onFinally).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
