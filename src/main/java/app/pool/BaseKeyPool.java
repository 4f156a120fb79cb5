package app.pool;

import java.util.ArrayDeque;

/** Reuses keys: obtain gives a kept one or a new one, release keeps one. */
public abstract class BaseKeyPool {
    public final ArrayDeque<Object> keys = new ArrayDeque<>();

    public abstract Object create();

    public Object obtain() {
        Object key = keys.poll();
        return key != null ? key : create();
    }

    public void release(Object key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}
