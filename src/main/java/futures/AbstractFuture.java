package futures;

/**
 * A future completed from outside (Guava's AbstractFuture): value holds a Cancellation once it is
 * cancelled, and propagateCancel runs when it is done.
 */
public abstract class AbstractFuture<V> extends com.google.common.util.concurrent.AbstractFuture<V> {
    public volatile Object value;

    public final boolean complete(V result) {
        value = result;
        return set(result);
    }

    public final boolean fail(Throwable error) {
        value = error;
        return setException(error);
    }

    @Override
    protected final void afterDone() {
        if (isCancelled()) {
            value = new Cancellation(wasInterrupted());
        }
        propagateCancel();
    }

    public void propagateCancel() {
    }
}
