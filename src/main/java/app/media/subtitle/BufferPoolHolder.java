/*
 * Exposes one thread-safe pool, shared by every user, that keeps up to 25 released objects for
 * reuse.
 */
package app.media.subtitle;

import androidx.core.util.Pools;

public interface BufferPoolHolder {
    Pools.SynchronizedPool BUFFER_POOL = new Pools.SynchronizedPool(25);
}
