package app.task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Callable;

import app.net.HttpClient;
import app.net.HttpResponse;
import app.store.PersistentKeyCache;

/** Work that runs when its chain is subscribed: kind 7 posts a queued entry to the backend and gives its answer. */
public final class DeferredTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DeferredTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object call() throws IOException {
        HttpResponse response = HttpClient.getInstance().post(PersistentKeyCache.BACKEND_PATH, Collections.emptyMap(),
                ((String) value).getBytes(StandardCharsets.UTF_8));
        if (response.code != 200) {
            throw new IOException("The backend answered " + response.code);
        }
        return response.body;
    }
}
