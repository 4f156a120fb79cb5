/*
 * Runnable that calls v8.b on the stored target for type 0 and v8.a for any other type.
 */
package app.ads.dispatch;

import com.inmobi.media.v8;

public final class V8Action implements Runnable {

    public final int type;
    public final v8 target;

    public V8Action(v8 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        final int type = this.type;
        final v8 target = this.target;

        // A single instance always makes the same choice, because type is final.
        switch (type) {
            case 0:
                v8.b(target);
                break;
            default:
                v8.a(target);
                break;
        }
    }
}
