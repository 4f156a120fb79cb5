/*
 * Packs a y5 target and a mode into a Runnable that later makes one of three single-argument
 * static y5 calls.
 */
package app.ads.dispatch;

import com.inmobi.media.y5;

public final class Y5ActionRunnable implements Runnable {
    public final int mode;
    public final y5 target;

    public Y5ActionRunnable(y5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                y5.ಪ(this.target);
                return;
            case 1:
                y5.భ(this.target);
                return;
            // Modes beyond 0 and 1, such as 2 or -3, call y5.ဪ.
            default:
                y5.ဪ(this.target);
                return;
        }
    }
}
