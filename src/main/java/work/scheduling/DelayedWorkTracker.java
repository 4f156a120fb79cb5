/*
 * Holds a GreedyScheduler, a RunnableScheduler and an empty HashMap created for each instance; the
 * constructor only stores them.
 */
package work.scheduling;

import androidx.work.Logger;

import java.util.HashMap;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public final class DelayedWorkTracker {
    /**
     * Log tag built by WorkManager's Logger.tagWithPrefix.
     */
    public static final String TAG =
            Logger.tagWithPrefix("DelayedWorkTracker");


    public final GreedyScheduler scheduler;
    public final HashMap runnables;
    public final RunnableScheduler clock;

    public DelayedWorkTracker(GreedyScheduler scheduler,
                              RunnableScheduler clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.runnables = new HashMap();
    }
}
