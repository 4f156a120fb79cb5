package app.task2;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Rx scheduler whose workers are AbstractTimeoutSubscribers; it can also run a task directly.
 */
public abstract class Scheduler extends io.reactivex.rxjava3.core.Scheduler {

    @Override
    public abstract AbstractTimeoutSubscriber createWorker();

    public abstract Disposable scheduleDirect(Runnable run, TimeUnit unit);
}
