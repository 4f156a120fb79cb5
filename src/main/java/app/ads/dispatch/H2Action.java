/*
 * Runnable that holds a message, an enabled flag, an N4 listener and an L1 callback, then passes
 * all four in that order to h2.b or h2.a when run.
 */
package app.ads.dispatch;

import com.inmobi.media.L1;
import com.inmobi.media.N4;
import com.inmobi.media.h2;

public final class H2Action implements Runnable {

    public final int type;
    public final String message;
    public final boolean enabled;

    public final N4 listener;
    public final L1 callback;

    /**
     * Arguments are stored as given, with no null checks, and type is taken last.
     */
    public H2Action(String message, boolean enabled, N4 listener, L1 callback, int type) {
        this.type = type;
        this.message = message;
        this.enabled = enabled;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final boolean enabled = this.enabled;
        final String message = this.message;
        final L1 callback = this.callback;
        final N4 listener = this.listener;

        // Type 0 selects h2.b; any other value selects h2.a, so only 0 is distinct.
        switch (type) {
            case 0:
                h2.b(message, enabled, listener, callback);
                break;
            default:
                h2.a(message, enabled, listener, callback);
                break;
        }
    }
}
