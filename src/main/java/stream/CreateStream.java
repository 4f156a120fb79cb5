package stream;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: a Single that runs the callable on the given scheduler. */
public final class CreateStream {
    public final Callable<?> callable;

    public CreateStream(Callable<?> callable) {
        this.callable = callable;
    }

    public ScheduledStream subscribeOn(Scheduler scheduler) {
        return new ScheduledStream(Single.fromCallable(callable), scheduler, 1);
    }
}
