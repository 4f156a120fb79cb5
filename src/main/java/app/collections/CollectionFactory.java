package app.collections;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import app.json.Constructable;

/** Makes an empty collection by kind: 0 a sorted map, 1 a sorted set, else a list. */
public final class CollectionFactory implements Constructable {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new TreeMap<>();
            case 1:
                return new TreeSet<>();
            default:
                return new ArrayList<>();
        }
    }
}
