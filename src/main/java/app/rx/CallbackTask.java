package app.rx;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Consumer;

/** A Single that hands its result to onSuccess and its error to onError before passing them on. */
public class CallbackTask extends Single<Object> {
    public final Single<Object> source;

    @SuppressWarnings("unchecked")
    public CallbackTask(Single<?> upstream, Consumer onSuccess, Consumer onError) {
        this.source = ((Single<Object>) upstream).doOnSuccess(onSuccess).doOnError(onError);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
