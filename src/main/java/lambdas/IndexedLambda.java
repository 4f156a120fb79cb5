package lambdas;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.core.Logger2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Small callbacks of the start-up chains, told apart by kind: as a Consumer it takes the error of a chain
 * (kinds 2, 7), as a SuccessContinuation it ends a task with no result (kind 24).
 */
public final class IndexedLambda implements Consumer<Object>, SuccessContinuation<Object, Void> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            Logger2.errorWithThrowable(Logger2.defaultTag, (Throwable) value);
        }
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
