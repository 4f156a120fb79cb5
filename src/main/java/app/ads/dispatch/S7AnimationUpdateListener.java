/*
 * Adapts an s7 target and a View into a ValueAnimator update listener. On each animation frame it
 * forwards the target, the view and the animator to N0.b when selector is 0, and to N0.a for any
 * other selector, including negatives.
 */
package app.ads.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

public final class S7AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final s7 target;
    public final View view;

    public S7AnimationUpdateListener(s7 target, View view, int selector) {
        this.selector = selector;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.selector) {
            case 0:
                N0.b(this.target, this.view, animation);
                return;
            default:
                N0.a(this.target, this.view, animation);
                return;
        }
    }
}
