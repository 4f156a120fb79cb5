package future;

/** The type of a future whose listeners and waiters FontCallback's compare-and-set helpers take (the helpers are not used by the ad callbacks). */
public class FutureBase {
}
