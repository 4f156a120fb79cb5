/*
 * Runnable that routes a stored E0 target to one of three static calls chosen by type when it
 * runs.
 */
package app.ads.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.x0;

public final class E0Action implements Runnable {

    public final int type;
    public final E0 target;

    public E0Action(E0 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final E0 target = this.target;

        // Type 0 calls E0.d, 1 calls x0.a, and any other value calls x0.b.
        switch (type) {
            case 0:
                E0.d(target);
                break;
            case 1:
                x0.a(target);
                break;
            default:
                x0.b(target);
                break;
        }
    }
}
