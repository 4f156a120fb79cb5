package pending;

/** The type of a waiting thread of a PendingFuture (the helpers are not used by the ad callbacks). */
public class PendingWaiter {
}
