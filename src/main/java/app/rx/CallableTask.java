package app.rx;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: a Single that runs the callable on the given scheduler. */
public final class CallableTask {
    public final Callable<?> callable;

    public CallableTask(Callable<?> callable) {
        this.callable = callable;
    }

    public ScheduledTask runOn(Scheduler scheduler) {
        return new ScheduledTask(Single.fromCallable(callable), scheduler, 1);
    }
}
