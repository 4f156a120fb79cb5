package app.events;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener that a setting was turned on or off. */
public final class EnabledTask implements Runnable {
    public final int kind;
    public final DispatchHolder owner;
    public final boolean enabled;

    public EnabledTask(int kind, DispatchHolder owner, boolean enabled) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, enabled);
    }
}
