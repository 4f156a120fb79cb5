package concurrent;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import loader.CancelPropagator;

/**
 * A future whose delay and ordering come from a delegate scheduled future,
 * and which passes its cancellation on to that delegate.
 */
public final class ForwardingScheduledFuture extends futures.AbstractFuture implements ScheduledFuture {
    public static final int DEFAULT_VALUE;

    /**
     * The scheduled future that delay, ordering and cancellation are forwarded to.
     */
    public final ScheduledFuture delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps whatever attach returns, not the argument itself.
     */
    public ForwardingScheduledFuture(SchedulableFuture delegate) {
        //noinspection ConstantConditions
        this.delegate = delegate.attach(new CancelPropagator(ForwardingScheduledFuture.this, 17));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final int compareTo(Object key) {
        // A key that is not Delayed fails with ClassCastException; the ordering comes entirely
        // from the delegate.
        Delayed that = (Delayed) key;
        ScheduledFuture other = delegate;
        return other.compareTo(that);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final long getDelay(TimeUnit timeUnit) {
        ScheduledFuture current = delegate;
        return current.getDelay(timeUnit);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final void propagateCancel() {
        ScheduledFuture delegate1 = this.delegate;
        Object result1 = value;
        // The delegate is told to interrupt only when this future was cancelled with interruption;
        // any other value cancels it without interrupting.
        delegate1.cancel((result1 instanceof futures.Cancellation) && ((futures.Cancellation) result1).wasInterrupted
        );
    }
}
