/*
 * Packs an rc target and an InMobiAdRequestStatus into a Runnable. On run, both go to rc.a when
 * mode is 0 and to rc.b for any other mode.
 */
package app.ads.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class RcStatusRunnable implements Runnable {
    public final int mode;
    public final rc target;
    public final InMobiAdRequestStatus status;

    public RcStatusRunnable(rc target, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                rc.a(this.target, this.status);
                return;
            default:
                rc.b(this.target, this.status);
                return;
        }
    }
}
