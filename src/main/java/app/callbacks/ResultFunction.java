package app.callbacks;

/** A function from one value to a result. */
public interface ResultFunction<T, R> {
    R apply(T value);
}
