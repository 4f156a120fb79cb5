package limit;

import io.reactivex.rxjava3.functions.Consumer;

import app.core.Logger2;

/**
 * The error callback of a library chain (kind 3: adding a finished download): the error is logged.
 */
public final class Limiter implements Consumer<Object> {
    public final int kind;

    public Limiter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        if (error instanceof Throwable) {
            Logger2.errorWithThrowable(Logger2.defaultTag, (Throwable) error);
        }
    }
}
