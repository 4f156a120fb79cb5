package solver;

import androidx.core.util.Pools;

/** Keeps up to a number of objects for reuse. */
public final class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize, int unused) {
        super(maxPoolSize);
    }
}
