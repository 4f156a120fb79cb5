/*
 * Packs a c7 target and an int mode into a Runnable that later makes one of four static c7 calls
 * on it. Both fields are final, so an instance always makes the same call.
 */
package app.ads.dispatch;

import com.inmobi.media.c7;

public final class C7ActionRunnable implements Runnable {
    public final int mode;
    public final c7 target;

    public C7ActionRunnable(c7 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                c7.a(this.target);
                return;
            case 1:
                c7.d(this.target);
                return;
            case 2:
                c7.e(this.target);
                return;
            // Any other mode, such as 3 or -1, lands here.
            default:
                c7.b(this.target);
                return;
        }
    }
}
