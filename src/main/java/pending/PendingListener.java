package pending;

/** The type of a listener entry of a PendingFuture (the helpers are not used by the ad callbacks). */
public class PendingListener {
}
