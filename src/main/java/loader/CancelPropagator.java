package loader;

import futures.AbstractFuture;

/** Completes a future with the result or the failure of the scheduled task it is attached to. */
public final class CancelPropagator {
    public final AbstractFuture owner;
    public final int kind;

    public CancelPropagator(AbstractFuture owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void set(Object result) {
        owner.complete(result);
    }

    public void setException(Throwable error) {
        owner.fail(error);
    }
}
