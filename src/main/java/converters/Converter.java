package converters;

import app.core.Logger2;
import io.reactivex.rxjava3.functions.Consumer;

/** An Rx consumer that logs an error that reaches it. */
public final class Converter implements Consumer<Object> {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            Logger2.errorWithThrowable(Logger2.defaultTag, (Throwable) value);
        }
    }
}
