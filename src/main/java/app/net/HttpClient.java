package app.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client for the music catalogue, on OkHttp. Addresses without a scheme are taken
 * relative to {@link #baseUrl}.
 */
public final class HttpClient {
    /**
     * Where the catalogue answers: the system property {@code catalogue.base.url}, else this
     * machine. Tests and the start point it at the local catalogue stand-in.
     */
    public static volatile String baseUrl = System.getProperty("catalogue.base.url", "http://localhost:8080");

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static HttpClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    /** POSTs a JSON body with the given headers. */
    public HttpResponse post(String url, Map<String, String> headers, byte[] body) throws IOException {
        Request.Builder request = new Request.Builder().url(resolve(url)).post(RequestBody.create(body, JSON));
        addHeaders(request, headers);
        return send(request.build());
    }

    /** GETs the request's address. */
    public HttpResponse execute(HttpRequest httpRequest) throws IOException {
        Request.Builder request = new Request.Builder().url(resolve(httpRequest.url)).get();
        addHeaders(request, httpRequest.headers);
        return send(request.build());
    }

    private static void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && !header.getKey().isEmpty() && header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
    }

    private HttpResponse send(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return new HttpResponse(response.code(), body == null ? "" : body.string());
        }
    }
}
