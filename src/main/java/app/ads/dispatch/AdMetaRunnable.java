/*
 * Defers one of two static y5 calls, each given the stored y5 instance and AdMetaInfo; action 0
 * picks the first and any other value the second.
 */
package app.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5;

public final class AdMetaRunnable implements Runnable {
    public final int action;
    public final AdMetaInfo info;

    public final y5 target;

    public AdMetaRunnable(y5 target, AdMetaInfo adMetaInfo, int i) {
        this.action = i;
        this.target = target;
        this.info = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                y5.Ꮻ(this.target, this.info);
                return;
            default:
                y5.জ(this.target, this.info);
                return;
        }
    }
}
