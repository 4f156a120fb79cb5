/*
 * Packs a D1 target, an AdMetaInfo and a mode into a Runnable that later passes both objects to
 * one of two static D1 helpers.
 */
package app.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;

public final class D1InfoRunnable implements Runnable {
    public final int mode;
    public final D1 target;
    public final AdMetaInfo info;

    public D1InfoRunnable(D1 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AdMetaInfo adMetaInfo = this.info;
        D1 d1 = this.target;
        switch (i) {
            case 0:
                D1.ဪ(d1, adMetaInfo);
                return;
            // Every mode but 0, including 1 or negative values, calls D1.ಪ.
            default:
                D1.ಪ(d1, adMetaInfo);
                return;
        }
    }
}
