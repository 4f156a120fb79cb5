package request;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * A Single moved to a scheduler (mode 0 delivers the result on it, any other mode runs the
 * upstream on it), with the success and error callbacks of the chain and its start (build).
 */
public final class AdLoader extends Single<Object> {
    public final Single<Object> source;

    @SuppressWarnings("unchecked")
    public AdLoader(Single<?> upstream, Scheduler scheduler, int mode) {
        Single<Object> single = (Single<Object>) upstream;
        this.source = mode == 0 ? single.observeOn(scheduler) : single.subscribeOn(scheduler);
    }

    private AdLoader(Single<Object> source) {
        this.source = source;
    }

    public AdLoader onSuccess(Consumer<Object> callback) {
        return new AdLoader(source.doOnSuccess(callback));
    }

    public AdLoader onError(Consumer<Object> callback) {
        return new AdLoader(source.doOnError(callback::accept));
    }

    public Disposable build() {
        return source.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
