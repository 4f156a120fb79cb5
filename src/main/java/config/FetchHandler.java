package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fetches the remote config from its source (the config address, or what ConfigClient.setSource sets); a fetch
 * within the minimum interval of the last one answers the cached values.
 */
public final class FetchHandler {
    /** The default minimum interval between two fetches, in seconds. */
    public static final long DEFAULT_FETCH_INTERVAL = 12 * 60 * 60;

    /** Where fetched values come from. */
    public interface Source {
        Map<String, String> fetch(Map<String, String> headers) throws Exception;
    }

    public final LoaderEntry metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Cache configCache = new Cache();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile Source source;

    public FetchHandler(Context context, Source source) {
        this.metadata = new LoaderEntry(context);
        this.source = source;
    }

    /** Answers the fetched values: fresh ones once the interval has passed, else the cached ones. */
    public Task<Map<String, String>> fetch(Task<Map<String, String>> cached, long minimumIntervalSeconds,
            Map<String, String> headers) {
        long now = System.currentTimeMillis();
        Map<String, String> last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now - metadata.getLastFetchTime() < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        try {
            Map<String, String> values = source.fetch(headers);
            metadata.setLastFetchTime(now);
            configCache.put(values);
            return Tasks.forResult(values);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The last fetched values, not yet activated. */
    public static final class Cache {
        private volatile Map<String, String> values;

        public Task<Map<String, String>> get() {
            return Tasks.forResult(values);
        }

        void put(Map<String, String> values) {
            this.values = values;
        }
    }
}
