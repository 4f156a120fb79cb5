package tasks;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that background work of the screens runs on. */
public final class TaskSchedulers {
    public static final Scheduler defaultScheduler = Schedulers.io();

    private TaskSchedulers() {
    }
}
