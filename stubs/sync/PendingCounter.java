// Stand-in for the pending-request counter of the Unity ads SDK's query generation (SCAR): how many
// queries are still out, and what runs once none are.
package sync;

public class PendingCounter {
    public int count;
    public Object onComplete;

    public PendingCounter(int count, Runnable onComplete) {
        this.count = count;
        this.onComplete = onComplete;
    }
}
