package app.task2;

import java.util.concurrent.TimeUnit;

import app.disposable.Disposable;

/**
 * Implementations are disposable themselves and return a Disposable for each timeout scheduled.
 */
public abstract class AbstractTimeoutSubscriber implements Disposable {

    public abstract Disposable timeout(ScheduledRunnable run, TimeUnit unit);

}
