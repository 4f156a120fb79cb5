/*
 * Holds one XixiVerifyActivity reference, fixed at construction and never reassigned.
 */
package app.music.ui;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

public final class ActivityHolder {
    public final XixiVerifyActivity activity;

    public ActivityHolder(XixiVerifyActivity activity) {
        this.activity = activity;
    }
}
