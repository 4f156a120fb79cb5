// Stand-in for the Mediation Test Suite's ad unit: a configuration item of one format, with the name the
// publisher gave it.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class AdUnit extends SingleFormatConfigurationItem {
    /** The publisher's name for the ad unit; null when none is set. */
    public String customName;

    public AdUnit(String id, AdFormat format) {
        super(id, format);
    }

    public String જ() {
        return customName;
    }

    @Override
    public boolean ಪ(CharSequence query) {
        return super.ಪ(query) || (customName != null && customName.contains(query));
    }
}
