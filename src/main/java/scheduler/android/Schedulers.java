/*
 * Builds one Scheduler while the class initialises, using LibraryQuery(8), and exposes it through
 * getScheduler.
 */
package scheduler.android;

import com.facebook.LibraryQuery;

import app.task2.Scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class Schedulers {
    public static final Scheduler scheduler;

    static {
        LibraryQuery callable = new LibraryQuery(8);
        try {
            Scheduler s = (Scheduler) callable.call();
            // A null result, or any throwable from call(), is rethrown through
            // Exceptions.propagate, so class initialisation fails rather than leaving the field
            // unset.
            if (s == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            scheduler = s;
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler getScheduler() {
        Scheduler s = scheduler;
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        return s;
    }
}
