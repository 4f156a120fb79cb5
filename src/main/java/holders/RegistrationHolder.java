/*
 * Runs four createScheduler calls once, in the order written, when this class is initialized, and
 * exposes one of their results.
 */
package holders;

import io.reactivex.rxjava3.core.Scheduler;
import components.Matcher;
import search.SearchRepository;
import tasks.SizeTask;

public abstract class RegistrationHolder {
    public static final Scheduler registeredType;

    static {
        com.bumptech.glide.AppHelpers.createScheduler(new SizeTask(20));
        com.bumptech.glide.AppHelpers.createScheduler(new SearchRepository(19));
        // Only this SizeTask(19) scheduler is stored; the results of the other three calls are
        // discarded.
        registeredType = com.bumptech.glide.AppHelpers.createScheduler(new SizeTask(19));
        int flag = Matcher.flags;
        com.bumptech.glide.AppHelpers.createScheduler(new SearchRepository(20));
    }
}
