package app.handlers;

import app.callback.AdCallback;
import app.callback.CallbackConsumer;

/** Hands a background result to its callback (CallbackConsumer under the name the playlist page uses). */
public final class ResultHandler extends CallbackConsumer {
    public ResultHandler(AdCallback callback, int kind) {
        super(callback, kind);
    }
}
