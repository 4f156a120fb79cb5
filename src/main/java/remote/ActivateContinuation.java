package remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Activates the fetched remote config once the fetch has succeeded. */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    public final ConfigClient client;

    public ActivateContinuation(ConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        return client.activate();
    }
}
