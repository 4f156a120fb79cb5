package app.net.tls;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

import app.json.Constructable;

/** Makes an empty collection by kind: 0 a concurrent map, 1 a map with string keys in insertion order, else a queue. */
public final class InstanceFactory implements Constructable {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new ConcurrentHashMap<>();
            case 1:
                return new LinkedTreeMap<>();
            default:
                return new ArrayDeque<>();
        }
    }
}
