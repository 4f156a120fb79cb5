/*
 * Runnable that, when run, forwards its kind code and name through onEvent to the owner's emitter.
 */
package com.facebook;

import app.db.binding.DispatchHolder;
import app.runtime.Emitter;

/** Tells the listener the name of a released decoder. */
public final class ReleasedDecoderNotifier implements Runnable {
    public final int kind;
    public final DispatchHolder owner;
    public final String name;

    public ReleasedDecoderNotifier(int kind, DispatchHolder owner, String name) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    /**
     * owner.secondary must hold an Emitter, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((Emitter) owner.secondary).onEvent(kind, name);
    }
}
