package work.scheduling;

import androidx.work.Logger;

import java.util.HashMap;

import app.lottie.TypedDelegate;

/**
 * TAG carries the WorkManager logger prefix. runnables starts empty and is a raw, unsynchronized
 * HashMap.
 */
public final class DelayedWorkTracker {
    public static final String TAG =
            Logger.tagWithPrefix("DelayedWorkTracker");


    public final WorkScheduler scheduler;
    public final HashMap runnables;
    public final TypedDelegate clock;

    public DelayedWorkTracker(WorkScheduler scheduler,
                              TypedDelegate clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.runnables = new HashMap();
    }
}
