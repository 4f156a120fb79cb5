/*
 * Cancel handle for a Runnable scheduled through a HandlerDispatcher. cancel calls removeCallbacks
 * on the owner's handler with the exact Runnable instance this handle was created with.
 */
package app.tasks;

import app.coroutines.CancelHandle;

public final class CancellableTask implements CancelHandle {
    public final HandlerDispatcher owner;
    public final Runnable task;

    public CancellableTask(HandlerDispatcher owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void cancel() {
        owner.handler.removeCallbacks(task);
    }

}
