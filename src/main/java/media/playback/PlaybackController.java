/*
 * Lifecycle contract of start, stop and release, plus one shared Defaults instance that is
 * implicitly a static constant.
 */
package media.playback;

public interface PlaybackController {
    support.Defaults DEFAULTS = new support.Defaults();

    // ─── Lifecycle ──────────────────────────────────────────────────────────

    void start();

    void stop();

    void release();
}
