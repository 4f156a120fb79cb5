package reactive;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: the callable, run as a Single on the scheduler given to runOn. */
public final class SourceStage {
    public final Callable<?> callable;

    public SourceStage(Callable<?> callable) {
        this.callable = callable;
    }

    public ScheduledStage runOn(Scheduler scheduler) {
        return new ScheduledStage(Single.fromCallable(callable), scheduler, 1);
    }
}
