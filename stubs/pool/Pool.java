// Stand-in for the Unity SCAR adapter's query-info pool (pool.Pool): the number of signal requests it holds.
package pool;

public final class Pool {
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
