package jobs;

import java.util.ArrayDeque;

/**
 * The per-thread loop that runs resumed work in order when it is resumed on a thread that is already running such
 * work (instead of nesting the calls).
 */
public final class TaskLoops {
    private static final ThreadLocal<TaskLoops> LOOPS = new ThreadLocal<TaskLoops>() {
        @Override
        protected TaskLoops initialValue() {
            return new TaskLoops();
        }
    };

    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int useCount;

    public static TaskLoops current() {
        return LOOPS.get();
    }

    public boolean isLoopActive() {
        return useCount > 0;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount++;
    }

    public void decrementUseCount(boolean unconfined) {
        useCount--;
    }

    public void enqueue(Runnable task) {
        queue.addLast(task);
    }

    /** Runs the next queued task; false once none is left. */
    public boolean processNextTask() {
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
