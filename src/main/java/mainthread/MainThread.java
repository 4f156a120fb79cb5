/*
 * Gives the Rx scheduler of Android's main thread: scheduler() and getScheduler() both return
 * AndroidSchedulers.mainThread().
 */
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** The Rx scheduler of the main thread. */
public final class MainThread {
    private MainThread() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
