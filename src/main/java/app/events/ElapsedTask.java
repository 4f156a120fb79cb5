/*
 * Carries one long value with an event kind and, when run, passes both to the Emitter in the
 * owner's secondary field.
 */
package app.events;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener a position or time. */
public final class ElapsedTask implements Runnable {
    public final DispatchHolder owner;
    public final long elapsed;
    public final int kind;

    public ElapsedTask(DispatchHolder owner, long elapsed, int kind) {
        this.owner = owner;
        this.elapsed = elapsed;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, elapsed);
    }
}
