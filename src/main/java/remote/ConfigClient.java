package remote;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.ConfigStore;
import config.FetchHandler;

/**
 * The remote-config client: defaults, fetch and activate, and the getters of ConfigStore. Until a
 * fetch source is set (setSource), a fetch answers the defaults.
 */
public final class ConfigClient extends ConfigStore {
    public final FetchHandler fetchHandler;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public ConfigClient(Context context, Map<String, String> defaults) {
        this.defaults.putAll(defaults);
        this.fetchHandler = new FetchHandler(context, headers -> new HashMap<>(this.defaults));
    }

    public void setSource(FetchHandler.Source source) {
        fetchHandler.source = source;
    }

    /** Makes the last fetched values the active ones; answers whether there were any. */
    public Task<Boolean> activate() {
        Map<String, String> fetched = fetchHandler.configCache.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activated = new HashMap<>(fetched);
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
