// Stand-in for the media player library's TrackSelectionOverride: a track group and the tracks of it to select.
package selection;

import java.util.List;

import media.Bundleable;
import source.TrackGroup;

public class TrackOverride implements Bundleable {
    public static final String KEY_TRACK_GROUP = "0";
    public static final String KEY_TRACKS = "1";

    public TrackOverride(TrackGroup group, List<Integer> trackIndices) {
    }
}
