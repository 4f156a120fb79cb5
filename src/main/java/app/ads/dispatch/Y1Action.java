/*
 * Runnable that invokes one of five static y1 methods on the stored target, chosen by type.
 */
package app.ads.dispatch;

import com.inmobi.media.y1;

public final class Y1Action implements Runnable {

    public final int type;
    public final y1 target;

    public Y1Action(y1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final y1 target = this.target;

        // 0 calls d, 1 calls g, 2 calls c, 3 calls e, and any other value calls f; the choice is
        // fixed per instance because type is final.
        switch (type) {
            case 0:
                y1.d(target);
                break;
            case 1:
                y1.g(target);
                break;
            case 2:
                y1.c(target);
                break;
            case 3:
                y1.e(target);
                break;
            default:
                y1.f(target);
                break;

        }

    }
}
