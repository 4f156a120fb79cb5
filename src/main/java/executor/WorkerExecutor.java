package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on a background thread of its own. */
public final class WorkerExecutor implements Executor {
    public final int kind;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public WorkerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
