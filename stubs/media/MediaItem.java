// Stand-in for the media player library's MediaItem: a media id, built from its Bundle by CREATOR.
package media;

public class MediaItem implements Bundleable {
    public static final String KEY_MEDIA_ID = "0";
    public static final MediaItem EMPTY = new MediaItem("");
    public static final BundleCreator<MediaItem> CREATOR = bundle -> new MediaItem(bundle.getString(KEY_MEDIA_ID, ""));

    public MediaItem(String mediaId) {
    }
}
