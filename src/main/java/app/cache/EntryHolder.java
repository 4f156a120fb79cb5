/*
 * Holds the concurrent map that MethodCache keys by argument-serializer lists.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class EntryHolder {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
