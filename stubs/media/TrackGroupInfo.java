// Stand-in for the media player library's Tracks.Group: a track group with what each track supports and selects.
package media;

import source.TrackGroup;

public class TrackGroupInfo implements Bundleable {
    public static final String KEY_TRACK_GROUP = "0";
    public static final String KEY_TRACK_SUPPORT = "1";
    public static final String KEY_TRACK_SELECTED = "3";
    public static final String KEY_ADAPTIVE = "4";

    public TrackGroupInfo(TrackGroup group, boolean adaptive, int[] trackSupport, boolean[] trackSelected) {
    }
}
