/*
 * Packs a D5 target, a key String and a value String into a Runnable. On run, the mode picks one
 * of five static D5 helpers, and each receives target, key and value in that order.
 */
package app.ads.dispatch;

import com.inmobi.media.D5;

public final class D5StringRunnable implements Runnable {
    public final int mode;
    public final D5 target;
    public final String key;
    public final String value;

    public D5StringRunnable(D5 target, String key, String value, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                D5.a(this.target, this.key, this.value);
                return;
            case 1:
                D5.c(this.target, this.key, this.value);
                return;
            case 2:
                D5.b(this.target, this.key, this.value);
                return;
            case 3:
                D5.d(this.target, this.key, this.value);
                return;
            // Mode 4 and every value outside 0 to 3, negatives included, call D5.e.
            default:
                D5.e(this.target, this.key, this.value);
                return;
        }
    }
}
