package app.continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A success continuation by kind; 19 follows the go-ahead to send the cached crash reports and ends the chain: the
 * reports go with the next session, so nothing is left to wait for.
 */
public final class ContinuationHandler implements SuccessContinuation<Object, Object> {
    public final Object owner;
    public final int kind;

    public ContinuationHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
