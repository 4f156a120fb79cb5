package reactive;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: a Single that runs the callable on the given scheduler. */
public final class TaskObservable {
    public final Callable<?> callable;

    public TaskObservable(Callable<?> callable) {
        this.callable = callable;
    }

    public ScheduledObservable subscribeOn(Scheduler scheduler) {
        return new ScheduledObservable(Single.fromCallable(callable), scheduler, 1);
    }
}
