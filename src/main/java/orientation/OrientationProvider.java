package orientation;

import android.app.Activity;

/** Tells whether an activity may take the orientation of the activity behind it: only when one is behind it. */
public final class OrientationProvider {
    private final Activity activity;
    private final int kind;

    public OrientationProvider(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public Object get() {
        return !activity.isTaskRoot();
    }
}
