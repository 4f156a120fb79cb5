/*
 * Holds four shared static caches: two ValueCache instances built from the LEFT and RIGHT value
 * loaders, and two MethodCache instances built from the LEFT and RIGHT layout loaders.
 */
package app.codec;

import app.cache.ClassValueSupport;
import app.cache.MethodCache;
import app.cache.ValueCache;
import app.loaders.LayoutLoaders;
import app.support.ValueLoaders;

public abstract class Signatures {

    /**
     * Each cache gets 0 when ClassValueSupport.AVAILABLE is true and 1 otherwise; the cache
     * classes decide what that number selects.
     */
    public static final ValueCache LEFT_ORDER = ClassValueSupport.AVAILABLE
            ? new ValueCache(0, ValueLoaders.LEFT) : new ValueCache(1, ValueLoaders.LEFT);

    public static final ValueCache RIGHT_ORDER = ClassValueSupport.AVAILABLE
            ? new ValueCache(0, ValueLoaders.RIGHT) : new ValueCache(1, ValueLoaders.RIGHT);

    public static final MethodCache LEFT_LAYOUT = ClassValueSupport.AVAILABLE
            ? new MethodCache(LayoutLoaders.LEFT, 0) : new MethodCache(LayoutLoaders.LEFT, 1);

    public static final MethodCache RIGHT_LAYOUT = ClassValueSupport.AVAILABLE
            ? new MethodCache(LayoutLoaders.RIGHT, 0) : new MethodCache(LayoutLoaders.RIGHT, 1);

}
