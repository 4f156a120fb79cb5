/*
 * Packs an M5 target and a mode into a Runnable that later makes one of three single-argument
 * static M5 calls.
 */
package app.ads.dispatch;

import com.inmobi.media.M5;

public final class M5ActionRunnable implements Runnable {
    public final int mode;
    public final M5 target;

    public M5ActionRunnable(M5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                M5.b(this.target);
                return;
            case 1:
                M5.a(this.target);
                return;
            // Modes beyond 0 and 1, for example 2 or 9, call M5.c.
            default:
                M5.c(this.target);
                return;
        }
    }
}
