/*
 * Connects an animator to the splash screen, so that when the animation finishes the activity
 * moves to its next screen unless it has already started.
 */
package app.ads;

import android.animation.Animator;

import huam.hero.offline.roplix.SplashActivity;

public final class AnimationEndListener
implements Animator.AnimatorListener {
    public final SplashActivity nbsp;

    public AnimationEndListener(SplashActivity nbsp) {
        this.nbsp = nbsp;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so this flag check is the only gate on
        // routing from this listener.
        if (!this.nbsp.started) {
            this.nbsp.routeNextScreen();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
