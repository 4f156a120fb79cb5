/*
 * Counts track ids upward by a fixed step and builds each id's name, with an optional prefix.
 */
package app.media.core;

/** Generates track ids and names, one per call to advance. */
public final class Progress {
    public final int prefix;
    public final int step;
    public int trackId = Integer.MIN_VALUE;
    public String name;

    public Progress(int prefix, int first, int step) {
        this.prefix = prefix;
        // Starts one step back so the first advance yields first. With prefix 3, first 1 and step
        // 2 the id goes -1, then 1 with name "3/1", then 3 with "3/3".
        this.trackId = first - step;
        this.step = step;
    }

    public void advance() {
        trackId += step;
        // A prefix of Integer.MIN_VALUE gives the bare id as the name. The name stays null until
        // the first advance.
        name = (prefix == Integer.MIN_VALUE ? "" : prefix + "/") + trackId;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getName() {
        return name;
    }
}
