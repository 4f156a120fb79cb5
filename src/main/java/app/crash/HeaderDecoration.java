package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Decides whether crash data is collected; completion is set once sending is allowed. */
public final class HeaderDecoration {
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
}
