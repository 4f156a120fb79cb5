package media.playback;

public final class FrameTimeTracker {
    public final int mode;
    public FrameMatcher current;
    public FrameMatcher pending;
    public boolean swapPending;
    public long lastTimeUs;
    public int dropCount;

    public FrameTimeTracker(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.current = new FrameMatcher(0);
            this.pending = new FrameMatcher(0);
            this.lastTimeUs = -9223372036854775807L;
            return;
        }
        this.current = new FrameMatcher(1);
        this.pending = new FrameMatcher(1);
        this.lastTimeUs = -9223372036854775807L;
    }

    // ── Accessors ────────────────────────────────────────────────────────────

    /**
     * Returns the frame rate in frames per second,
     * or {@code -1} if the current matcher is not synced.
     */
    public final float getFrameRate() {
        if (!this.hasSamples()) return -1.0f;
        return (float) (1_000_000_000.0 / this.current.frameDurationNs());
    }

    /**
     * Returns the frame duration in nanoseconds,
     * or {@code -9223372036854775807} if the current matcher is not synced.
     */
    public final long getSampleDuration() {
        if (!this.hasSamples()) return -9223372036854775807L;
        return this.current.frameDurationNs();
    }

    /**
     * Returns the current matcher's duration sum,
     * or {@code -9223372036854775807} if the current matcher is not synced.
     */
    public final long getTimestampUs() {
        if (!this.hasSamples()) return -9223372036854775807L;
        return this.current.durationSumNs;
    }

    /** Returns {@code true} if the current matcher is synced. */
    public final boolean hasSamples() {
        return this.current.isSynced();
    }

    // ── Mutators ─────────────────────────────────────────────────────────────

    /** Resets both matchers and the tracking state. */
    public final void reset() {
        this.current.reset();
        this.pending.reset();
        this.swapPending = false;
        this.lastTimeUs = -9223372036854775807L;
        this.dropCount = 0;
    }

    /**
     * Feeds a frame timestamp to the current matcher. While it is not synced,
     * a candidate matcher seeded with the previous timestamp is fed as well and
     * takes the current matcher's place once it is synced.
     *
     * @param timeUs the frame timestamp.
     */
    public final void addSample(long timeUs) {
        this.current.onNextFrame(timeUs);

        if (this.current.isSynced()) {
            this.swapPending = false;
        } else if (this.lastTimeUs != -9223372036854775807L) {
            if (this.swapPending && !this.pending.lastFrameDeviates()) {
                // The candidate keeps its history.
            } else {
                // Start a fresh candidate seeded with lastTimeUs.
                this.pending.reset();
                this.pending.onNextFrame(this.lastTimeUs);
            }
            this.swapPending = true;
            this.pending.onNextFrame(timeUs);
        }

        // Promote the candidate once it is synced.
        if (this.swapPending && this.pending.isSynced()) {
            FrameMatcher tmp = this.current;
            this.current = this.pending;
            this.pending = tmp;
            this.swapPending = false;
        }

        this.lastTimeUs = timeUs;
        this.dropCount = this.current.isSynced() ? 0 : this.dropCount + 1;
    }
}
