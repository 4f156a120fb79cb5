package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler that runs work on the main thread. */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
