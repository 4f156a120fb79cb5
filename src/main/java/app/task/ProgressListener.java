package app.task;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import huam.hero.offline.roplix.SplashActivity;

/**
 * Shows an animated progress value (0 to 100); mode 5 shows it on the splash screen's bar and percent text.
 */
public final class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public ProgressListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SplashActivity activity = (SplashActivity) target;
        int value = (Integer) animation.getAnimatedValue();
        ((ContentLoadingProgressBar) activity.binding.progressBar).setProgress(value);
        ((TextView) activity.binding.percentText).setText(value + "%");
    }
}
