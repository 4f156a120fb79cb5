/*
 * Packs a g8 target and a mode into a Runnable that later makes one of three single-argument
 * static g8 calls.
 */
package app.ads.dispatch;

import com.inmobi.media.g8;

public final class G8ActionRunnable implements Runnable {
    public final int mode;
    public final g8 target;

    public G8ActionRunnable(g8 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                g8.જ(this.target);
                return;
            case 1:
                g8.Ꮻ(this.target);
                return;
            // Every mode besides 0 and 1, such as 2 or -1, calls g8.জ.
            default:
                g8.জ(this.target);
                return;
        }
    }
}
