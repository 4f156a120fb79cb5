package app.single;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: a Single that runs the callable on the given scheduler. */
public final class CallableSingle {
    public final Callable<?> callable;

    public CallableSingle(Callable<?> callable) {
        this.callable = callable;
    }

    public SchedulingSingle subscribeOn(Scheduler scheduler) {
        return new SchedulingSingle(Single.fromCallable(callable), scheduler, 1);
    }
}
