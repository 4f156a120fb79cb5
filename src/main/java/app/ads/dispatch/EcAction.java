/*
 * Runnable that hands a stored target and byte flag to one of two static calls chosen by type.
 */
package app.ads.dispatch;

import com.inmobi.media.ec;
import com.inmobi.media.n0;
import com.inmobi.media.o0;

public final class EcAction implements Runnable {

    public final int type;
    /**
     * Typed as Object because the required class depends on type: it must be an ec for 0 and an o0
     * otherwise, or the cast in run throws ClassCastException.
     */
    public final Object target;
    public final byte flag;

    public EcAction(Object target, byte flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final byte flag = this.flag;
        final Object target = this.target;

        switch (type) {
            case 0:
                ec.a((ec) target, flag);
                break;
            default:
                n0.a((o0) target, flag);
                break;
        }
    }
}
