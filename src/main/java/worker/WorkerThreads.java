package worker;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that network and disk work runs on. */
public final class WorkerThreads {
    public static final Scheduler DEFAULT = Schedulers.io();

    private WorkerThreads() {
    }
}
