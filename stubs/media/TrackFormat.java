// Stand-in for the media player library's Format of a track: its id and MIME type.
package media;

public class TrackFormat implements Bundleable {
    public static final String KEY_ID = "0";
    public static final String KEY_SAMPLE_MIME_TYPE = "1";
    public static final BundleCreator<TrackFormat> CREATOR =
            bundle -> new TrackFormat(bundle.getString(KEY_ID), bundle.getString(KEY_SAMPLE_MIME_TYPE));

    public TrackFormat(String id, String sampleMimeType) {
    }
}
