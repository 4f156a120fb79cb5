package app.rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** A Single moved to a scheduler, as ScheduledTask is. */
public final class ScheduledObservable extends ScheduledTask {
    public ScheduledObservable(Single<?> upstream, Scheduler scheduler, int mode) {
        super(upstream, scheduler, mode);
    }
}
