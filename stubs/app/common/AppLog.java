// Stand-in for a Smaato native ad callback lambda (owner, kind): kind 11 takes the renderer that a destroyed native
// ad view model still holds and keeps it as the last one released.
package app.common;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AppLog implements Consumer<Object> {
    public final Object owner;
    public final int kind;
    /** The last value handed to this consumer. */
    public Object released;

    public AppLog(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        released = value;
    }
}
