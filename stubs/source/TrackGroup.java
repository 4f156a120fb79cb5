// Stand-in for the media player library's TrackGroup: the formats of tracks of one content, under an id.
package source;

import media.BundleCreator;
import media.Bundleable;
import media.TrackFormat;

public class TrackGroup implements Bundleable {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    public static final BundleCreator<TrackGroup> CREATOR = bundle -> new TrackGroup(bundle.getString(KEY_ID, ""), new TrackFormat[0]);

    public final String id;
    public final TrackFormat[] formats;
    public final int length;

    public TrackGroup(String id, TrackFormat[] formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
