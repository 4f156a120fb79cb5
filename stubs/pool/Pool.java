// Stand-in for the Unity SCAR adapter's query-info pool (pool.Pool) of a number of signal requests.
package pool;

public final class Pool {
    public Pool(int size) {
    }
}
