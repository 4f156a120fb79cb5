package futures;

/**
 * A future completed from outside (Guava's AbstractFuture): value holds a Cancellation once it is
 * cancelled, and propagateCancel runs when it is done.
 */
public abstract class AbstractFuture<V> extends com.google.common.util.concurrent.AbstractFuture<V> {
    public volatile Object value;

    public final boolean complete(V result) {
        if (!set(result)) {
            return false;
        }
        value = result;
        return true;
    }

    public final boolean fail(Throwable error) {
        if (!setException(error)) {
            return false;
        }
        value = error;
        return true;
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
