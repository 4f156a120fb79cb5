// Stand-in for the Mediation Test Suite's yield group: a configuration item of one format.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class YieldGroup extends SingleFormatConfigurationItem {
    public YieldGroup(String id, AdFormat format) {
        super(id, format);
    }
}
