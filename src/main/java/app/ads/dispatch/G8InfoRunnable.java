/*
 * Packs a g8 target and an AdMetaInfo into a Runnable that later passes both to g8.ဪ for mode 0,
 * or to g8.భ for any other mode.
 */
package app.ads.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g8;

public final class G8InfoRunnable implements Runnable {
    public final int mode;
    public final g8 target;
    public final AdMetaInfo info;

    public G8InfoRunnable(g8 target, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        // The fields are read into locals before the switch, and each branch passes them on
        // unchanged.
        int i = this.mode;
        AdMetaInfo adMetaInfo = this.info;
        g8 g8Var = this.target;
        switch (i) {
            case 0:
                g8.ဪ(g8Var, adMetaInfo);
                return;
            default:
                g8.భ(g8Var, adMetaInfo);
                return;
        }
    }
}
