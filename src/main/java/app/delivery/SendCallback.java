/*
 * Carries a report's completion source and settles it when the transport answers.
 */
package app.delivery;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.report.Report;
import app.reporting.ReportRateLimiter;

/** Completes the report's task once the transport has taken the report, or failed to. */
public final class SendCallback {
    public final boolean startedRecently;
    public final ReportRateLimiter limiter;
    public final TaskCompletionSource tcs;
    public final Report report;

    public SendCallback(boolean startedRecently, ReportRateLimiter limiter, TaskCompletionSource tcs, Report report) {
        this.startedRecently = startedRecently;
        this.limiter = limiter;
        this.tcs = tcs;
        this.report = report;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            // trySet only settles the task if it is still open, so a second answer is ignored, not
            // thrown.
            tcs.trySetException(error);
        } else {
            tcs.trySetResult(report);
        }
    }
}
