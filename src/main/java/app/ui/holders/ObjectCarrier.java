/*
 * ListEvent carrying an arbitrary object together with an integer type tag, both fixed at
 * construction.
 */
package app.ui.holders;

import events.ListEvent;

public final class ObjectCarrier extends ListEvent {
    public final int type;
    public final Object target;

    public ObjectCarrier(Object obj, int n) {
        super();
        this.type = n;
        this.target = obj;
    }
}
