/*
 * Resolves a song id to its stream details with a POST to the catalogue's /resolve path and hands
 * the result to an AdCallback. build runs resolve on an RxJava io thread and delivers the
 * resulting Download, or the thrown error, on the Android main thread. withCallback must be called
 * before build, to supply the callback and the id. resolve itself blocks, so it has to run off the
 * main thread when called directly.
 */
package app.builder;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;

import app.callback.AdCallback;
import app.callback.SettingsDefaults;
import app.model.Download;
import app.net.HttpClient;
import app.net.HttpResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Asks the catalogue for the stream address of a song (kind 15) and hands the answer, a Download,
 * to the callback on the main thread.
 */
public final class RequestBuilder {
    public static final String RESOLVE_PATH = "/resolve";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_TTL = "ttl";
    public static final String KEY_MIME = "mime";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_PATH = "path";
    public static final String KEY_NAME = "name";

    public final int kind;
    private AdCallback callback;
    private String songId;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns this so the call can be chained straight into build.
     */
    public RequestBuilder withCallback(AdCallback callback, String songId) {
        this.callback = callback;
        this.songId = songId;
        return this;
    }

    public Disposable build() {
        // The fields are copied into locals, so the request uses the callback and id present now
        // even if withCallback runs again before it finishes. A null callback makes the method
        // references below throw NullPointerException right here.
        AdCallback target = callback;
        String id = songId;
        // Disposing the returned Disposable stops delivery to the callback; an IOException from
        // resolve arrives in onError.
        return Single.fromCallable(() -> resolve(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::onSuccess, target::onError);
    }

    /** The stream address of a song: url, its lifetime in ms (ttl), mime, and the song's subtitle and cover. */
    public static Download resolve(String songId) throws IOException {
        // The request body is the JSON object {"id": songId}, sent as UTF-8 bytes.
        JsonObject request = new JsonObject();
        request.put(KEY_ID, songId);
        HttpResponse response = HttpClient.getInstance().post(RESOLVE_PATH, SettingsDefaults.buildHeaders(),
                JsonWriter.string(request).getBytes("UTF-8"));
        // Only status 200 counts as success; any other code, other 2xx codes included, becomes an
        // IOException naming the song and the code.
        if (response.code != 200) {
            throw new IOException("resolve " + songId + ": HTTP " + response.code);
        }
        JsonObject reply;
        // A body that is not a JSON object is rethrown as an IOException, so callers deal with a
        // single exception type.
        try {
            reply = JsonParser.object().from(response.body);
        } catch (com.grack.nanojson.JsonParserException e) {
            throw new IOException(e);
        }
        Download download = new Download();
        // Each absent key falls back to an empty string, or 0 for ttl. The stored names differ
        // from the keys: ttl goes into timestamp, subtitle into hash and image into label.
        download.uri = reply.getString(KEY_URL, "");
        download.timestamp = reply.getLong(KEY_TTL, 0L);
        download.mime = reply.getString(KEY_MIME, "");
        download.hash = reply.getString(KEY_SUBTITLE, "");
        download.label = reply.getString(KEY_IMAGE, "");
        download.path = reply.getString(KEY_PATH, "");
        download.name = reply.getString(KEY_NAME, "");
        return download;
    }
}
