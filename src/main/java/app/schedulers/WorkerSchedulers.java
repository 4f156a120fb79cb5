package app.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler for background work (disk, database, network). */
public final class WorkerSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler BACKGROUND = io;
    public static final Scheduler DEFAULT = io;

    private WorkerSchedulers() {
    }
}
