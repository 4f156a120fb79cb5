/*
 * Packs an Invoker0 and a mode into a Runnable that later hands the Invoker0 to the static P.b for
 * mode 0, or to P.a for any other mode.
 */
package app.ads.dispatch;

import com.inmobi.media.P;

import app.callbacks2.Invoker0;

public final class PRunnable implements Runnable {
    public final int mode;
    public final Invoker0 target;

    public PRunnable(Invoker0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                P.b(this.target);
                return;
            default:
                P.a(this.target);
                return;
        }
    }
}
