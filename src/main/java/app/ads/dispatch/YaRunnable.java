/*
 * Packs a ya target into a Runnable that calls ya.a for mode 0 and ya.b for any other mode. The
 * constructor takes mode before the target.
 */
package app.ads.dispatch;

import com.inmobi.media.ya;

public final class YaRunnable implements Runnable {
    public final int mode;
    public final ya target;

    public YaRunnable(int mode, ya target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ya.a(this.target);
                return;
            default:
                ya.b(this.target);
                return;
        }
    }
}
