/*
 * Holds one shared Object in SENTINEL, distinct from every other value.
 */
package app.cache;

public abstract class Sentinel {
    public static final Object SENTINEL = new Object();
}
