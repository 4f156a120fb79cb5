/*
 * Carries a name and two long values with an event kind and, when run, delivers them to the
 * Emitter in the owner's secondary field.
 */
package app.events;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener that a decoder started: its name and times. */
public final class ProgressTask implements Runnable {
    public final DispatchHolder owner;
    public final String name;
    public final long first;
    public final long second;
    public final int kind;

    public ProgressTask(DispatchHolder owner, String name, long first, long second, int kind) {
        this.owner = owner;
        this.name = name;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * All values are final, so the listener receives them exactly as they were when the task was
     * made.
     */
    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, name, first, second);
    }
}
