package stream;

import com.google.common.base.Predicate;

import java.util.Map;

/** Drops null keys: kinds 0 and 5 test map entries by their key, the others test the keys themselves. */
public final class MapFilter implements Predicate<Object> {
    public final int kind;

    public MapFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object input) {
        if (kind == 0 || kind == 5) {
            return ((Map.Entry) input).getKey() != null;
        }
        return input != null;
    }
}
