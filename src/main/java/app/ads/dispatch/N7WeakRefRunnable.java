/*
 * Packs a mode and a WeakReference into a Runnable that later passes the reference itself, not its
 * referent, to N7.b for mode 0 or N7.a otherwise. The constructor takes mode first.
 */
package app.ads.dispatch;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class N7WeakRefRunnable implements Runnable {
    public final int mode;
    public final WeakReference reference;

    public N7WeakRefRunnable(int mode, WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                N7.b(this.reference);
                return;
            default:
                N7.a(this.reference);
                return;
        }
    }
}
