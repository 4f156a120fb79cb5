package app.net;

/**
 * A catalogue reply: the status code and the body text. Callers also read them as status and
 * respStr.
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public int getStatus() {
        return code;
    }

    public String getRespStr() {
        return body;
    }
}
