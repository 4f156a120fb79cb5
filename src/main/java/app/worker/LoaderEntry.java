package app.worker;

import java.util.concurrent.ExecutorService;

import app.task2.AbstractTimeoutSubscriber;

/**
 * A worker that runs its tasks on an executor of its own; shutting it down is done once, guarded by disabled.
 */
public abstract class LoaderEntry extends AbstractTimeoutSubscriber {
    public volatile boolean disabled;
    public ExecutorService executor;
}
