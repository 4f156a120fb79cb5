package net;

/** The status code and body of an HTTP response. */
public final class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
