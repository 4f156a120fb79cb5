/*
 * One touch-listener class stands in for several: each instance forwards touches on its view to
 * one of the activity's static handlers, chosen by the variant fixed at construction. The
 * handler's boolean goes back to Android unchanged, so the handler decides whether the touch
 * counts as consumed.
 */
package app.ads.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener {
    public final InMobiAdActivity activity;
    public final int variant;

    public InMobiTouchListener(InMobiAdActivity activity, int n) {
        this.variant = n;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Values outside 0 to 3 use the same handler as 3.
        switch (variant) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);

            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);

            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);

            case 3:
                return InMobiAdActivity.d(this.activity, view, motionEvent);

            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
