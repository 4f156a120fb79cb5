package scroll;

import android.content.Context;

/** Fling physics of the nested lists: the highest fling velocity handed on, and the screen density it scales with. */
public final class ScrollHelper {
    public static int maxFlingVelocity;
    public final float density;

    public ScrollHelper(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public static void setMaxFlingVelocity(int velocity) {
        maxFlingVelocity = velocity;
    }
}
