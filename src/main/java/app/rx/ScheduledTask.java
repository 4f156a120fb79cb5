package app.rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** A Single moved to a scheduler: mode 0 delivers the result on it (observeOn), any other mode runs the upstream on it (subscribeOn). */
public class ScheduledTask extends Single<Object> {
    public final Single<Object> source;

    @SuppressWarnings("unchecked")
    public ScheduledTask(Single<?> upstream, Scheduler scheduler, int mode) {
        Single<Object> single = (Single<Object>) upstream;
        this.source = mode == 0 ? single.observeOn(scheduler) : single.subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
