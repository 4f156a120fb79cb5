package com.anythink.basead.b;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

/** Makes a spinning animator turn at an even speed. */
public final class SpinAnimators {
    private SpinAnimators() {
    }

    public static void makeLinear(ObjectAnimator animator) {
        animator.setInterpolator(new LinearInterpolator());
    }
}
