// Stand-in for the media player library's TrackGroupArray: the track groups of a source.
package source;

import media.Bundleable;

public class TrackGroupArray implements Bundleable {
    public static final String KEY_GROUPS = "0";

    public TrackGroupArray() {
    }

    public TrackGroupArray(TrackGroup[] groups) {
    }
}
