/*
 * Scheduler worker base whose delayed schedule call is routed to the subclass's timeout method,
 * which returns the disposable for the scheduled work.
 */
package app.task2;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class AbstractTimeoutSubscriber extends Scheduler.Worker implements Disposable {

    public abstract Disposable timeout(Runnable run, long delay, TimeUnit unit);

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return timeout(run, delay, unit);
    }

}
