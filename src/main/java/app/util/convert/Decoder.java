package app.util.convert;

/** Gives arrays of a size and type, reusing them where it can. */
public interface Decoder {
    Object decode(int size, Class<?> type);
}
