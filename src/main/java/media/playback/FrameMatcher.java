/*
 * Tracks frame timestamps in nanoseconds. The second frame fixes a reference duration, and each
 * later duration within 1 ms of it extends a run of matching durations; frameDurationNs is the
 * average of that run.
 */
package media.playback;

/**
 * Tells whether frame times come at a fixed rate: synced once enough consecutive frame durations
 * match the first one.
 */
public final class FrameMatcher {
    public static final int FRAMES_FOR_SYNC = 15;
    public static final long MAX_DIFFERENCE_NS = 1_000_000L;

    public final int mode;
    public long firstTimeNs;
    public long firstDurationNs;
    public long lastTimeNs;
    public long frameCount;
    public long matchingCount;
    public long durationSumNs;
    public boolean lastDeviates;

    public FrameMatcher(int mode) {
        this.mode = mode;
    }

    public boolean isSynced() {
        // The second frame starts matchingCount at 1, so syncing needs at least 16 frames in a
        // row.
        return frameCount > 0 && matchingCount >= FRAMES_FOR_SYNC;
    }

    public boolean lastFrameDeviates() {
        return lastDeviates;
    }

    public long frameDurationNs() {
        return matchingCount == 0 ? 0 : durationSumNs / matchingCount;
    }

    public void reset() {
        frameCount = 0;
        matchingCount = 0;
        durationSumNs = 0;
        lastDeviates = false;
    }

    public void onNextFrame(long timeNs) {
        if (frameCount == 0) {
            firstTimeNs = timeNs;
        } else if (frameCount == 1) {
            firstDurationNs = timeNs - firstTimeNs;
            durationSumNs = firstDurationNs;
            matchingCount = 1;
        } else {
            long durationNs = timeNs - lastTimeNs;
            // Each duration is compared with the first one, not the previous one: with a first
            // duration of 33_333_333 ns, a 34_500_000 ns gap differs by 1_166_667 and clears the
            // run.
            lastDeviates = Math.abs(durationNs - firstDurationNs) > MAX_DIFFERENCE_NS;
            if (lastDeviates) {
                matchingCount = 0;
                durationSumNs = 0;
            } else {
                matchingCount++;
                durationSumNs += durationNs;
            }
        }
        frameCount++;
        lastTimeNs = timeNs;
    }
}
