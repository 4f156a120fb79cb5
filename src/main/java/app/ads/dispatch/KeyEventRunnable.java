/*
 * Defers a call to the overloaded a0.a with a target, a time in milliseconds, a flag and a
 * listener, choosing by action which overload receives the callback.
 */
package app.ads.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.a0;
import com.inmobi.media.oa;

public final class KeyEventRunnable implements Runnable {
    public final int action;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface, so one
     * field can hold either.
     */
    public final KeyEvent.Callback callback;
    public final boolean flag;
    public final oa listener;
    public final long timeMs;

    public final a0 target;

    public KeyEventRunnable(a0 target, KeyEvent.Callback callback, long timeMs, boolean flag, oa listener, int i) {
        this.action = i;
        this.target = target;
        this.callback = callback;
        this.timeMs = timeMs;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Action 0 casts the callback to Activity and any other value to View; a callback of the
        // wrong kind throws ClassCastException only when run executes.
        switch (this.action) {
            case 0:
                a0.a(this.target, (Activity) this.callback, this.timeMs, this.flag, this.listener);
                return;
            default:
                a0.a(this.target, (View) this.callback, this.timeMs, this.flag, this.listener);
                return;
        }
    }
}
