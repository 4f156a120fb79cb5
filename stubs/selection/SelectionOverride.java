// Stand-in for the media player library's track selection override: a group's tracks to select.
package selection;

import media.Bundleable;

public class SelectionOverride implements Bundleable {
    public static final String KEY_GROUP_INDEX = "0";
    public static final String KEY_TRACKS = "1";
    public static final String KEY_TYPE = "2";

    public SelectionOverride(int groupIndex, int[] tracks, int type) {
    }
}
