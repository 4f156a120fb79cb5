/*
 * Packs an ea target into a Runnable that, when run, calls ea.b for mode 0 and ea.a for every
 * other mode.
 */
package app.ads.dispatch;

import com.inmobi.media.ea;

public final class EaRunnable implements Runnable {
    public final int mode;
    public final ea target;

    public EaRunnable(ea target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ea.b(this.target);
                return;
            default:
                ea.a(this.target);
                return;
        }
    }
}
