/*
 * Packs a D5 target and one String into a Runnable that later passes both to one of three
 * two-argument static D5 helpers, chosen by mode.
 */
package app.ads.dispatch;

import com.inmobi.media.D5;

public final class D5StringIntRunnable implements Runnable {
    public final int mode;
    public final D5 target;
    public final String value;

    public D5StringIntRunnable(D5 target, String value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D5.b(this.target, this.value);
                return;
            case 1:
                D5.a(this.target, this.value);
                return;
            // Any mode except 0 and 1, for example 2, reaches D5.c.
            default:
                D5.c(this.target, this.value);
                return;
        }
    }
}
