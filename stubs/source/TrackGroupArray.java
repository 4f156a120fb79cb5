// Stand-in for the media player library's TrackGroupArray: the track groups of a source.
package source;

import media.Bundleable;

public class TrackGroupArray implements Bundleable {
    public static final String KEY_GROUPS = "0";

    public final TrackGroup[] groups;
    public final int length;

    public TrackGroupArray() {
        this(new TrackGroup[0]);
    }

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
