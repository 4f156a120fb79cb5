package collectionutil;

import java.util.ArrayList;
import java.util.Collection;

/** Iterable helpers. */
public abstract class IterableExt {
    /** A new list of the iterable's elements, in order. */
    public static ArrayList<Object> toArrayList(Iterable<?> items) {
        if (items instanceof Collection) {
            return new ArrayList<>((Collection<?>) items);
        }
        ArrayList<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
