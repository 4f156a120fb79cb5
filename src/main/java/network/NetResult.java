package network;

/** How a request went: its result code and how often it was retried. */
public final class NetResult {
    public int code;
    public int retryCount;
}
