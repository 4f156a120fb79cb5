// Stand-in for the media player library's AdPlaybackState: the ad groups of a content.
package ads;

import com.smaato.sdk.core.dnsbasedresource.ListMode;

import media.BundleCreator;
import media.Bundleable;

public class AdState implements Bundleable {
    public static final String KEY_AD_GROUPS = "1";
    public static final String KEY_RESUME_POSITION = "2";
    public static final String KEY_CONTENT_DURATION = "3";
    public static final String KEY_REMOVED_AD_GROUP_COUNT = "4";
    public static final AdState NONE = new AdState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);
    public static final BundleCreator<AdState> CREATOR = bundle -> (AdState) new ListMode(19).fromBundle(bundle);

    /**
     * Keeps none of its arguments; media3's AdPlaybackState stores them as fields.
     */
    public AdState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
    }
}
