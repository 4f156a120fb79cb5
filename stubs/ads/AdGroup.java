// Stand-in for the media player library's AdPlaybackState.AdGroup: the ads played at one time of the content.
package ads;

import android.net.Uri;

import media.BundleCreator;
import media.Bundleable;

public class AdGroup implements Bundleable {
    public static final String KEY_TIME = "0";
    public static final String KEY_COUNT = "1";
    public static final String KEY_URIS = "2";
    public static final String KEY_STATES = "3";
    public static final String KEY_DURATIONS = "4";
    public static final String KEY_CONTENT_RESUME_OFFSET = "5";
    public static final String KEY_SERVER_SIDE_INSERTED = "6";
    public static final String KEY_ORIGINAL_COUNT = "7";
    public static final BundleCreator<AdGroup> CREATOR = bundle -> new AdGroup(bundle.getLong(KEY_TIME),
            bundle.getInt(KEY_COUNT), bundle.getInt(KEY_ORIGINAL_COUNT), new int[0], new Uri[0], new long[0],
            bundle.getLong(KEY_CONTENT_RESUME_OFFSET), bundle.getBoolean(KEY_SERVER_SIDE_INSERTED));

    public final long timeUs;
    public final int count;
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
