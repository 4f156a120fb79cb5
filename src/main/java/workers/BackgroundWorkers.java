package workers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The Rx scheduler that background loads run on. */
public final class BackgroundWorkers {
    public static final Scheduler DEFAULT = Schedulers.io();

    private BackgroundWorkers() {
    }
}
