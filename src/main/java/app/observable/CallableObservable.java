package app.observable;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: a Single that runs the callable on the given scheduler. */
public final class CallableObservable {
    public final Callable<?> callable;

    public CallableObservable(Callable<?> callable) {
        this.callable = callable;
    }

    public SchedulingObservable subscribeOn(Scheduler scheduler) {
        return new SchedulingObservable(Single.fromCallable(callable), scheduler, 1);
    }
}
