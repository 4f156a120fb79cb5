package threading;

import android.util.Log;

import diagnostics.ThreadLabels;

/** Logs work that runs on a thread that it should not run on. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void check(ThreadCondition condition, ThreadLabels label) {
        if (!condition.holds()) {
            Log.w("ThreadGuard", "Must not be called on the main thread: " + label + " " + Thread.currentThread().getName());
        }
    }
}
