// Stand-in for the Mediation Test Suite's ad unit: a configuration item of one format.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class AdUnit extends SingleFormatConfigurationItem {
    public AdUnit(String id, AdFormat format) {
        super(id, format);
    }

    /** The publisher's name for the ad unit: null, as none is set. */
    public String જ() {
        return null;
    }
}
