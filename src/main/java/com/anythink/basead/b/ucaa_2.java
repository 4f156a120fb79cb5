package com.anythink.basead.b;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

/** Makes a spinning animator turn at an even speed. */
public final class ucaa_2 {
    private ucaa_2() {
    }

    public static void ञ(ObjectAnimator animator) {
        animator.setInterpolator(new LinearInterpolator());
    }
}
