package remote;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.core.Logger2;
import app.net.HttpClient;
import app.net.HttpRequest;
import app.net.HttpResponse;
import app.request.RequestBuilder;
import config.ConfigStore;
import config.FetchHandler;

/**
 * The remote-config client: defaults, fetch and activate, and the getters of ConfigStore. A fetch asks the config
 * address (CONFIG_PATH, relative to HttpClient's base address) unless another source is set (setSource). The
 * activated values are kept in the fetch metadata's preferences, so that they stay active at the next start.
 */
public final class ConfigClient extends ConfigStore {
    /** The remote-config address, relative to the catalogue client's base address. */
    public static final String CONFIG_PATH = "config";
    public static final String KEY_ACTIVATED = "activated_config";

    public final FetchHandler fetchHandler;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public ConfigClient(Context context, Map<String, String> defaults) {
        this.defaults.putAll(defaults);
        this.fetchHandler = new FetchHandler(context, ConfigClient::fetchFromServer);
        this.activated = parse(fetchHandler.metadata.preferences.getString(KEY_ACTIVATED, "{}"));
    }

    public void setSource(FetchHandler.Source source) {
        fetchHandler.source = source;
    }

    /** GETs the config address: a JSON object of the values. */
    public static Map<String, String> fetchFromServer(Map<String, String> headers) throws IOException {
        HttpResponse response = HttpClient.getInstance().execute(new HttpRequest(new RequestBuilder().url(CONFIG_PATH).headers(headers)));
        if (response.code != 200) {
            throw new IOException("The config address answered " + response.code);
        }
        try {
            return values(JsonParser.object().from(response.body));
        } catch (JsonParserException e) {
            throw new IOException("The config address answered a body that is not a JSON object", e);
        }
    }

    private static Map<String, String> parse(String json) {
        try {
            return values(JsonParser.object().from(json));
        } catch (JsonParserException e) {
            Logger2.errorWithThrowable(Logger2.errorTag, e);
            return new HashMap<>();
        }
    }

    private static Map<String, String> values(JsonObject object) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return values;
    }

    /** Makes the last fetched values the active ones; answers whether there were any. */
    public Task<Boolean> activate() {
        Map<String, String> fetched = fetchHandler.configCache.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activated = new HashMap<>(fetched);
        fetchHandler.metadata.preferences.edit()
                .putString(KEY_ACTIVATED, JsonWriter.string(new JsonObject(fetched))).apply();
        return Tasks.forResult(true);
    }

    /** Fetches with the default interval and activates the result. */
    public Task<Boolean> fetchAndActivate() {
        return fetchHandler.configCache.get()
                .continueWithTask(fetchHandler.executor,
                        cached -> fetchHandler.fetch(cached, FetchHandler.DEFAULT_FETCH_INTERVAL, fetchHandler.customHeaders))
                .onSuccessTask(executor, values -> activate());
    }
}
