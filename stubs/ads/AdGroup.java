// Stand-in for the media player library's AdPlaybackState.AdGroup: the ads played at one time of the content.
package ads;

import android.net.Uri;

import com.smaato.sdk.core.dnsbasedresource.ListMode;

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
    public static final BundleCreator<AdGroup> CREATOR = bundle -> (AdGroup) new ListMode(20).fromBundle(bundle);

    /**
     * The body is empty, so every argument is dropped; media3's AdGroup keeps them as its fields.
     */
    public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean isServerSideInserted) {
    }
}
