package reflect;

/** A type asked for by the codec caches: its raw class. */
public final class TypeToken {
    public final Class rawType;

    public TypeToken(Class rawType) {
        this.rawType = rawType;
    }
}
