/*
 * Packs a D5 target and a mode into a Runnable that later makes one of three single-argument
 * static D5 calls.
 */
package app.ads.dispatch;

import com.inmobi.media.D5;

public final class D5ModeRunnable implements Runnable {
    public final int mode;
    public final D5 target;

    public D5ModeRunnable(D5 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D5.b(this.target);
                return;
            case 1:
                D5.c(this.target);
                return;
            // Modes other than 0 and 1, such as 2 or -5, call D5.a.
            default:
                D5.a(this.target);
                return;
        }
    }
}
