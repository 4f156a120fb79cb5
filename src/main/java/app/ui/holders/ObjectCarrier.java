package app.ui.holders;

import events.ListEvent;

public final class ObjectCarrier extends ListEvent {
    public final int kind;
    public final Object payload;

    public ObjectCarrier(Object obj, int n) {
        super();
        this.kind = n;
        this.payload = obj;
    }
}
