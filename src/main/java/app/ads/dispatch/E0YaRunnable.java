/*
 * Packs an E0 target and a ya value into a Runnable that later hands both to E0.c when mode is 0,
 * or to E0.b otherwise.
 */
package app.ads.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.ya;

public final class E0YaRunnable implements Runnable {
    public final int mode;
    public final E0 target;
    public final ya value;

    public E0YaRunnable(E0 target, ya value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                E0.c(this.target, this.value);
                return;
            // Mode 1, 2 or -1 all end here.
            default:
                E0.b(this.target, this.value);
                return;
        }
    }
}
