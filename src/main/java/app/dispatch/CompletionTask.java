package app.dispatch;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener the counters of a renderer that was enabled or disabled. */
public final class CompletionTask implements Runnable {
    public final DispatchHolder owner;
    public final app.runtime.Callback counters;
    public final int kind;

    public CompletionTask(DispatchHolder owner, app.runtime.Callback counters, int kind) {
        this.owner = owner;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, counters);
    }
}
