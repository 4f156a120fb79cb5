/*
 * Packs a w5 target and a mode into a Runnable that later makes one of four single-argument static
 * w5 calls.
 */
package app.ads.dispatch;

import com.inmobi.media.w5;

public final class W5ActionRunnable implements Runnable {
    public final int mode;
    public final w5 target;

    public W5ActionRunnable(w5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                w5.c(this.target);
                return;
            case 1:
                w5.d(this.target);
                return;
            case 2:
                w5.b(this.target);
                return;
            // Modes other than 0, 1 and 2, such as 3 or -1, call w5.e.
            default:
                w5.e(this.target);
                return;
        }
    }
}
