/*
 * Wraps a task scheduled on a worker and records the thread running it, so that disposal from
 * inside the task can be told apart from outside disposal.
 */
package app.task2;

import app.worker.LoaderEntry;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ScheduledRunnable implements Disposable, Runnable {

    public final Runnable runnable;
    public final AbstractTimeoutSubscriber parent;
    public Thread runner;

    public ScheduledRunnable(final Runnable run, final AbstractTimeoutSubscriber parent) {
        this.runnable = run;
        this.parent = parent;
    }

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } catch (Throwable e) {
            com.bumptech.glide.AppHelpers.onUnhandledError(e);
            throw e;
        } finally {
            // This runs while runner still equals the current thread, so a LoaderEntry parent
            // takes the narrow shutdown path in dispose.
            dispose();
            runner = null;
        }

    }

    @Override
    public final void dispose() {
        // Disposing from the running thread only shuts down the owning worker's executor
        if (runner != Thread.currentThread() || !(parent instanceof LoaderEntry)) {
            parent.dispose();
            return;
        }
        LoaderEntry loaderEntry = (LoaderEntry) parent;
        // The disabled flag makes sure repeat calls shut the executor down only once.
        if (!loaderEntry.disabled) {
            loaderEntry.disabled = true;
            loaderEntry.executor.shutdown();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reports the parent's state, not that of this task alone.
        return parent.isDisposed();
    }

}
