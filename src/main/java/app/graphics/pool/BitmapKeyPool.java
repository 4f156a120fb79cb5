package app.graphics.pool;

import app.pool.BaseKeyPool;
import app.util.convert.BitmapOptions;

/** Reuses the keys of a bitmap pool. */
public final class BitmapKeyPool extends BaseKeyPool {
    @Override
    public Object create() {
        return new BitmapOptions();
    }
}
