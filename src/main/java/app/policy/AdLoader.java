package app.policy;

/**
 * A download's retry policy: the timeout of one try, how many times to try again, and the factor
 * by which the timeout grows each time.
 */
public final class AdLoader {
    public static final int DEFAULT_TIMEOUT_MS = 20000;
    public static final int DEFAULT_MAX_RETRIES = 2;

    public final int timeoutMs;
    public final int maxRetries;
    public final int backoffMultiplier;

    public AdLoader(int timeoutMs, int maxRetries, int backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
