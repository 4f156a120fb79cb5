package network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What the HTTP cache keeps of a response: its ETag and its headers (as a list, or only as a map). */
public final class CacheHeaders {
    public String etag;
    public List<NetHeader> headers;
    public Map<String, String> map = Collections.emptyMap();
}
