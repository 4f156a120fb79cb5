package app.events;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener an error. */
public final class ErrorTask implements Runnable {
    public final DispatchHolder owner;
    public final Exception error;
    public final int kind;

    public ErrorTask(DispatchHolder owner, Exception error, int kind) {
        this.owner = owner;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, error);
    }
}
