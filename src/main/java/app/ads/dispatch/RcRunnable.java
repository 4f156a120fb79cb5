/*
 * Packs an rc target and a mode into a Runnable that later makes one of three single-argument
 * static rc calls.
 */
package app.ads.dispatch;

import com.inmobi.media.rc;

public final class RcRunnable implements Runnable {
    public final int mode;
    public final rc target;

    public RcRunnable(rc target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                rc.c(this.target);
                return;
            case 1:
                rc.a(this.target);
                return;
            // Modes other than 0 and 1, such as 2 or -1, call rc.b.
            default:
                rc.b(this.target);
                return;
        }
    }
}
