package jobs;

import callbacks.CancellationHandler;

/** A result that is still to be delivered, with the handler to call if the work is cancelled first. */
public final class CompletedWithCancel {
    public final CancellationHandler onCancellation;
    public final Object result;

    public CompletedWithCancel(CancellationHandler onCancellation, Object result) {
        this.onCancellation = onCancellation;
        this.result = result;
    }
}
