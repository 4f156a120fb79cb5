// Stand-in for the media player library's TrackGroup: the formats of tracks of one content, under an id.
package source;

import com.smaato.sdk.core.dnsbasedresource.ListMode;

import media.BundleCreator;
import media.Bundleable;
import media.TrackFormat;

public class TrackGroup implements Bundleable {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    public static final BundleCreator<TrackGroup> CREATOR = bundle -> (TrackGroup) new ListMode(17).fromBundle(bundle);

    public final int length;

    public TrackGroup(String id, TrackFormat[] formats) {
        this.length = formats.length;
    }
}
