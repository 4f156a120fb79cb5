/*
 * Packs an Invoker1 and a Y9 value into a Runnable. Mode 0 passes them to V9.a, mode 1 to Y9.b,
 * and any other mode to Y9.a.
 */
package app.ads.dispatch;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

import app.callbacks2.Invoker1;

public final class Y9EventRunnable implements Runnable {
    public final int mode;
    public final Invoker1 target;
    public final Y9 value;

    public Y9EventRunnable(Invoker1 target, Y9 value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Only mode 0 goes through V9; all other modes use Y9's own static helpers.
            case 0:
                V9.a(this.target, this.value);
                return;
            case 1:
                Y9.b(this.target, this.value);
                return;
            default:
                Y9.a(this.target, this.value);
                return;
        }
    }
}
