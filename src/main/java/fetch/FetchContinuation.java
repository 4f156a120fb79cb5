/*
 * Chains a remote-config fetch after the task that reads the cached values. then hands that
 * finished task, with the minimum interval and headers given at construction, to
 * FetchHandler.fetch and returns its task, so the chain goes on with the fetch result.
 */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import config.FetchHandler;

/** Runs a remote-config fetch once the cached values are read. */
public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final FetchHandler handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        return handler.fetch(cached, minimumFetchInterval, headers);
    }
}
