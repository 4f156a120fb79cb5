package dispatch;

import app.drawable.FontCallback;

/** Callback of the ad shown after a song tap on the verify screen; kind tells the callers apart. */
public final class ActionCallback extends FontCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
