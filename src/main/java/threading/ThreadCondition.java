package threading;

import android.os.Looper;

/** A condition on the running thread: kind 1 holds off the main thread. */
public final class ThreadCondition {
    public final int kind;

    public ThreadCondition(int kind) {
        this.kind = kind;
    }

    public boolean holds() {
        return kind != 1 || Looper.myLooper() != Looper.getMainLooper();
    }
}
