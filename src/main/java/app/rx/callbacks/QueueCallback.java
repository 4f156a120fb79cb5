package app.rx.callbacks;

import app.core.Logger2;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports how saving the play queue ended: mode 5 receives the error, mode 6 the result.
 */
public final class QueueCallback implements Consumer<Object> {
    public final int mode;

    public QueueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        if (mode == 5) {
            Logger2.errorWithThrowable(Logger2.defaultTag, (Throwable) value);
        } else {
            Logger2.info(Logger2.defaultTag, String.valueOf(value));
        }
    }
}
