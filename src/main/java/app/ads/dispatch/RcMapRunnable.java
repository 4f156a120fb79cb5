/*
 * Packs an rc target and a raw Map into a Runnable that later passes both to rc.a for mode 0, or
 * to rc.b for every other mode.
 */
package app.ads.dispatch;

import com.inmobi.media.rc;

import java.util.Map;

public final class RcMapRunnable implements Runnable {
    public final int mode;
    public final rc target;
    public final Map map;

    public RcMapRunnable(rc target, Map map, int mode) {
        this.mode = mode;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                rc.a(this.target, this.map);
                return;
            default:
                rc.b(this.target, this.map);
                return;
        }
    }
}
