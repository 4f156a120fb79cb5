// Stand-in for the media player library's Timeline.Window: a window of a timeline and its media item.
package media;

public class Window implements Bundleable {
    public static final Object UID = new Object();
    public static final String KEY_MEDIA_ITEM = "1";
    public static final String KEY_PRESENTATION_START = "2";
    public static final String KEY_WINDOW_START = "3";
    public static final String KEY_ELAPSED_REALTIME_EPOCH_OFFSET = "4";
    public static final String KEY_SEEKABLE = "5";
    public static final String KEY_DYNAMIC = "6";
    public static final String KEY_LIVE_CONFIG = "7";
    public static final String KEY_PLACEHOLDER = "8";
    public static final String KEY_DEFAULT_POSITION = "9";
    public static final String KEY_DURATION = "10";
    public static final String KEY_FIRST_PERIOD_INDEX = "11";
    public static final String KEY_LAST_PERIOD_INDEX = "12";
    public static final String KEY_POSITION_IN_FIRST_PERIOD = "13";

    public boolean isPlaceholder;

    /**
     * This stub only resets isPlaceholder and drops every argument, unlike media3's
     * Timeline.Window.set, which stores each argument in its matching field.
     */
    public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs,
            long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
            LiveConfig liveConfig, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
            long positionInFirstPeriodUs) {
        this.isPlaceholder = false;
        return this;
    }
}
