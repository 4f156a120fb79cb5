/*
 * Counts down in 10 ms ticks, pushing elapsed progress to the delegate's progress bar on each tick
 * and cancelling the delegate's own timer when finished.
 */
package app.rewarded.timer;

import android.os.CountDownTimer;

import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

public final class ProgressBarTimer extends CountDownTimer {
    public final long durationMs;

    public final RewardedAdDelegate delegate;

    public ProgressBarTimer(RewardedAdDelegate ad, long millisInFuture, long durationMs) {
        super(millisInFuture, 10L);
        this.delegate = ad;
        this.durationMs = durationMs;
    }

    @Override
    public final void onFinish() {
        this.delegate.progressBarTimer.cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed time is durationMs minus the time left, divided by 50; with durationMs 5000 and
        // 3000 ms left, progress is 40.
        int progress = (int)((this.durationMs - millisUntilFinished) / 50f);
        if (this.delegate.progressBar == null) {
            if(this.delegate.progressBar == null) {
                return;
            }
            this.delegate.progressBar.setProgress(progress);
            return;
        }

        // The two-argument setProgress animates the change to the new value.
        this.delegate.progressBar.setProgress(progress, true);
    }
}
