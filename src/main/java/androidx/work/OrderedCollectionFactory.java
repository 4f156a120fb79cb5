package androidx.work;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import app.json.Constructable;

/** Makes an empty collection by kind: 0 a map in insertion order, 1 a set in insertion order, 2 a sorted concurrent map. */
public final class OrderedCollectionFactory implements Constructable {
    public final int kind;

    public OrderedCollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 1:
                return new LinkedHashSet<>();
            case 2:
                return new ConcurrentSkipListMap<>();
            default:
                return new LinkedHashMap<>();
        }
    }
}
