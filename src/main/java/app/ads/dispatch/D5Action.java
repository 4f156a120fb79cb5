/*
 * Runnable that defers one of two static D5 calls, chosen by type, passing along the stored
 * target, flag and name.
 */
package app.ads.dispatch;

import com.inmobi.media.D5;

public final class D5Action implements Runnable {

    public final int type;
    public final D5 target;
    public final boolean flag;

    public final String name;

    public D5Action(D5 target, boolean flag, String name, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.name = name;

    }

    @Override
    public final void run() {

        final int type = this.type;
        final D5 target = this.target;
        final String name = this.name;
        final boolean flag = this.flag;

        // Only 0 selects D5.a; every other type value, including negatives, falls through to D5.b.
        switch (type) {
            case 0:
                D5.a(target, flag, name);
                break;
            default:
                D5.b(target, flag, name);
                break;
        }
    }
}
