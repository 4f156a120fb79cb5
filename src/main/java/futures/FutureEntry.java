package futures;

import com.google.common.util.concurrent.SettableFuture;

/** The future that a FutureCompleter completes. */
public final class FutureEntry {
    public final SettableFuture<Object> future = SettableFuture.create();
}
