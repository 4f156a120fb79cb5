// Stand-in for the Mediation Test Suite's ad unit of a config: its id and format.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class AdUnit {
    public final String id;
    public final AdFormat format;

    public AdUnit(String id, AdFormat format) {
        this.id = id;
        this.format = format;
    }

    /** The format. */
    public AdFormat જ() {
        return format;
    }
}
