package app.request;

import java.util.Map;

/**
 * Collects the address and headers of a GET request for app.net.HttpRequest.
 */
public final class RequestBuilder {
    public String url;
    public Map<String, String> headers;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
