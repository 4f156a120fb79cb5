// Stand-in for the media player library's AdPlaybackState: the ad groups of a content.
package ads;

import media.BundleCreator;
import media.Bundleable;

public class AdState implements Bundleable {
    public static final String KEY_AD_GROUPS = "1";
    public static final String KEY_RESUME_POSITION = "2";
    public static final String KEY_CONTENT_DURATION = "3";
    public static final String KEY_REMOVED_AD_GROUP_COUNT = "4";
    public static final AdState NONE = new AdState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);
    public static final BundleCreator<AdState> CREATOR = bundle -> new AdState(null, new AdGroup[0],
            bundle.getLong(KEY_RESUME_POSITION), bundle.getLong(KEY_CONTENT_DURATION, -9223372036854775807L),
            bundle.getInt(KEY_REMOVED_AD_GROUP_COUNT));

    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
