package app.net;

import java.util.Map;

import app.request.RequestBuilder;

/**
 * A GET request built by a RequestBuilder.
 */
public final class HttpRequest {
    public final String url;
    public final Map<String, String> headers;

    public HttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
    }
}
