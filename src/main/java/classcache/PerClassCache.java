/*
 * Keeps one EntryHolder for each class, created on the first get for that class and returned on
 * every later call.
 */
package classcache;

import java.util.concurrent.ConcurrentHashMap;

import app.cache.EntryHolder;

/** One EntryHolder per class, made on first use. */
public final class PerClassCache {
    public final int kind;
    /**
     * A concurrent map, so gets from several threads share one map.
     */
    public final ConcurrentHashMap<Class, EntryHolder> holders = new ConcurrentHashMap<>();

    public PerClassCache(int kind) {
        this.kind = kind;
    }

    public Object get(Class type) {
        // computeIfAbsent on a ConcurrentHashMap is atomic for each key, so concurrent first calls
        // for the same class get the same holder.
        return holders.computeIfAbsent(type, key -> new EntryHolder());
    }
}
