/*
 * Writes grow the buffer through ensureCapacity, which swaps in a larger pooled buffer before the
 * inherited write runs; close gives the buffer back to the pool.
 */
package pool;

import java.io.ByteArrayOutputStream;

/** A ByteArrayOutputStream whose buffers come from a ByteArrayPool and go back to it. */
public final class PooledByteArrayStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        this.buf = pool.get(Math.max(size, 256));
    }

    private void ensureCapacity(int extra) {
        if (count + extra <= buf.length) {
            return;
        }
        // Asks for twice the needed size: with count 200 and len 100 on a 256-byte buffer, it asks
        // the pool for at least 600 bytes.
        byte[] bigger = pool.get((count + extra) * 2);
        System.arraycopy(buf, 0, bigger, 0, count);
        pool.release(buf);
        buf = bigger;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public void close() {
        // Read the contents before close, because buf is then replaced by an empty array.
        pool.release(buf);
        buf = new byte[0];
    }
}
