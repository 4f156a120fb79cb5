package androidx.activity;

/**
 * A task posted to the main thread by kind: 27 the ad manager's start-up (the ad SDKs here need no start),
 * 17 the end of a mediation test batch (the test screen shows each result as it comes).
 */
public final class UiThreadTask implements Runnable {
    public final Object owner;
    public final int kind;

    public UiThreadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
