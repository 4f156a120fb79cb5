package collectionutil;

import java.util.Collection;

/** The size of an iterable when it knows it. */
public abstract class IterableSizes {
    public static int sizeOrDefault(Iterable<?> items, int defaultValue) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultValue;
    }
}
