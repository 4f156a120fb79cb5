package app.tasks;

import android.os.Handler;

/** Runs tasks on the thread of a Handler. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
