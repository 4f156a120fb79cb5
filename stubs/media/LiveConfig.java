// Stand-in for the media player library's live configuration of a media item: its target offset.
package media;

public class LiveConfig implements Bundleable {
    public static final String KEY_TARGET_OFFSET_MS = "0";
    public static final BundleCreator<LiveConfig> CREATOR =
            bundle -> new LiveConfig(bundle.getLong(KEY_TARGET_OFFSET_MS, -9223372036854775807L));

    public LiveConfig(long targetOffsetMs) {
    }
}
