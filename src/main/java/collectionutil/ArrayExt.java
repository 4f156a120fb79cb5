package collectionutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public abstract class ArrayExt {
    /** A new list of the array's elements, in order. */
    public static List toList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
