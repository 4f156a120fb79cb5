package network;

import java.util.List;

/** An HTTP response: status, ETag, whether it is unchanged since the cached copy, time taken, headers. */
public final class NetResponse {
    public final int statusCode;
    public final String etag;
    public final boolean notModified;
    public final long networkTimeMs;
    public final List<NetHeader> headers;

    public NetResponse(int statusCode, String etag, boolean notModified, long networkTimeMs, List<NetHeader> headers) {
        this.statusCode = statusCode;
        this.etag = etag;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.headers = headers;
    }
}
