/*
 * Carries one event with a count and two long values and, when run, delivers them to the Emitter
 * held in the owner's secondary field.
 */
package app.events;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener a count and two times. */
public final class BytesTask implements Runnable {
    public final DispatchHolder owner;
    public final int count;
    public final long first;
    public final long second;
    public final int kind;

    public BytesTask(DispatchHolder owner, int count, long first, long second, int kind) {
        this.owner = owner;
        this.count = count;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * The cast throws ClassCastException if secondary is not an Emitter; kind is passed first so
     * the listener can tell events apart.
     */
    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, count, first, second);
    }
}
