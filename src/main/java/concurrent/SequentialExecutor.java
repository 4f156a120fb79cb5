package concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Serializes execution of tasks, as if bound to a single thread.
 *
 * <p>When a task is enqueued for execution, it will not execute until all tasks submitted before it
 * are complete. In practice, this is done by exposing an Executor whose
 * execute() method actually places the task on an internal queue
 * and schedules a worker task on an underlying Executor only if no other
 * worker is active.  Efficiency is gained over a dedicated thread by not
 * tying up a thread when no tasks are pending execution.
 */
public final class SequentialExecutor implements Executor {

    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    /**
     * Tasks waiting to be taken by the worker.
     */
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /**
     * State of the worker, one of the RUN_STATE_* values.
     */
    public int runState = RUN_STATE_IDLE;

    /**
     * Read before and after submitting the worker to tell whether it has started in between.
     */
    public long runCount = 0L;

    /**
     * The single worker that is handed to the underlying executor.
     */
    public final LoaderEntry workerRunnable = new LoaderEntry(this, 0);

    /**
     * The underlying executor that runs the worker.
     */
    public final Executor executor;

    /**
     * Creates a new instance that will delegate to {@code executor} to run its
     * tasks.
     *
     * <p>Warning: {@code executor} may be invoked directly by the current thread.
     *
     * @param executor executor to run enqueued tasks on
     */
    public SequentialExecutor(Executor executor) {
        //noinspection ConstantConditions
        this.executor = Preconditions.checkNotNull(executor);
    }

    /**
     * Adds a task to the queue and make sure a worker thread is runnable at some point.
     *
     * @param task The task to be executed.
     */
    @Override
    public final void execute(Runnable task) {
        // A null task fails here, before any state changes.
        Preconditions.checkNotNull(task);
        long oldRunCount;
        LoaderEntry futureTask;

        // The queue also guards runState and runCount.
        synchronized (queue) {
            switch (this.runState) {
                case RUN_STATE_SUSPENDED:
                case RUN_STATE_PROCESSING:
                    // A worker is already scheduled or running, it will take the task from the queue
                    queue.add(task);
                    return;

                case RUN_STATE_QUEUED:
                case RUN_STATE_IDLE:
                default:
                    // Otherwise a new worker has to be scheduled
                    break;
            }

            // Snapshot taken under the lock; a different runCount later shows the worker started
            // in between.
            oldRunCount = runCount;
            // A fresh wrapper gives this call its own queue entry, which is what
            // removeLastOccurrence looks for if submission fails.
            futureTask = new LoaderEntry(this, task);
            queue.add(futureTask);
            this.runState = RUN_STATE_QUEUED;
        }
        // Let the executor do the work.
        boolean thrownReject = false;
        try {
            // Submitted outside the lock, since the underlying executor may run the worker on the
            // calling thread.
            executor.execute(workerRunnable);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                int oldRunState = runState;
                // Only in these states can the entry still be waiting; in any other state it is
                // left for the worker.
                if (oldRunState == RUN_STATE_IDLE || oldRunState == RUN_STATE_QUEUED) {
                    thrownReject = queue.removeLastOccurrence(futureTask);
                    // If the task could be removed then nothing will run it,
                    // so the failure is passed on.
                }
            }
            // Errors and non-rejection exceptions are always rethrown. A rejection is rethrown
            // only when this call's entry was still queued and got removed; otherwise the entry
            // was already taken, and the rejection is dropped.
            if (!(t instanceof RejectedExecutionException) || thrownReject) {
                throw t;
            } else {
                // The task was rejected, but it had already been taken from the queue.
                return;
            }
        }
        if (runState != RUN_STATE_QUEUED) {
            // The worker has already started, nothing left to record.
            return;
        }
        synchronized (queue) {
            // Only mark the worker as queued if it has not started in the meantime
            if (runCount == oldRunCount && runState == RUN_STATE_QUEUED) {
                runState = RUN_STATE_PROCESSING;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + executor + "}";
    }

    /**
     * Worker states.
     */
    private static final int RUN_STATE_IDLE = 1,
            RUN_STATE_QUEUED = 2,
            RUN_STATE_PROCESSING = 3,
            RUN_STATE_SUSPENDED = 4;

    /**
     * A runnable of this executor: the worker (kind 0) that runs the queued tasks one after another, or the queue
     * entry of one submitted task.
     */
    static final class LoaderEntry implements Runnable {
        final SequentialExecutor owner;
        final Runnable task;

        LoaderEntry(SequentialExecutor owner, int kind) {
            this.owner = owner;
            this.task = null;
        }

        LoaderEntry(SequentialExecutor owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run() {
            if (task != null) {
                task.run();
                return;
            }
            boolean interrupted = false;
            boolean running = false;
            try {
                while (true) {
                    Runnable next;
                    synchronized (owner.queue) {
                        if (!running) {
                            if (owner.runState == RUN_STATE_SUSPENDED) {
                                return;
                            }
                            owner.runCount++;
                            owner.runState = RUN_STATE_SUSPENDED;
                            running = true;
                        }
                        next = owner.queue.poll();
                        if (next == null) {
                            owner.runState = RUN_STATE_IDLE;
                            return;
                        }
                    }
                    interrupted |= Thread.interrupted();
                    try {
                        next.run();
                    } catch (RuntimeException e) {
                        logger.log(java.util.logging.Level.SEVERE, "Exception while executing runnable " + next, e);
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
