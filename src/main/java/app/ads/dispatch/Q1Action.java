/*
 * Runnable that defers delivering a stored AdMetaInfo with its q1 target to one of two static q1
 * methods.
 */
package app.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1;

public final class Q1Action implements Runnable {

    public final int type;
    public final q1 target;
    public final AdMetaInfo info;

    public Q1Action(q1 target, AdMetaInfo info, int type) {
        this.type = type;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final AdMetaInfo info = this.info;
        final q1 target = this.target;


        // The mapping runs against name order: 0 calls q1.b, and every other value calls q1.a.
        switch (type) {
            case 0:
                q1.b(target, info);
                break;
            default:
                q1.a(target, info);
                break;
        }

    }
}
