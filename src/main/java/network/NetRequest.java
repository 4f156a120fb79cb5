package network;

/** An HTTP request: its address, the cached copy of its response if any, and how it went. */
public final class NetRequest {
    public final String url;
    public CacheHeaders cacheEntry;
    public final NetResult result = new NetResult();

    public NetRequest(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
