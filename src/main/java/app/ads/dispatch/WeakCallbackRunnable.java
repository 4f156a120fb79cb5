/*
 * Defers one of two static C0 calls that take an E0 owner and a WeakReference; action 0 selects
 * C0.b and any other value C0.a.
 */
package app.ads.dispatch;

import com.inmobi.media.C0;
import com.inmobi.media.E0;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunnable implements Runnable {
    public final int action;
    public final E0 owner;
    /**
     * The callee receives the reference object itself, not its referent, and a weak reference does
     * not by itself keep the referent reachable while this runnable waits.
     */
    public final WeakReference ref;

    public WeakCallbackRunnable(E0 e0, WeakReference weakReference, int i) {
        this.action = i;
        this.owner = e0;
        this.ref = weakReference;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                C0.b(this.owner, this.ref);
                return;
            default:
                C0.a(this.owner, this.ref);
                return;
        }
    }
}
