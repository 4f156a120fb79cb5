// Stand-in for the Mediation Test Suite's configuration item of one format (an ad unit or a yield group).
package com.google.android.ads.mediationtestsuite.dataobjects;

public class SingleFormatConfigurationItem extends ConfigurationItem {
    public final String id;
    public final AdFormat format;

    public SingleFormatConfigurationItem(String id, AdFormat format) {
        this.id = id;
        this.format = format;
    }

    /** The id. */
    public String Ꮻ() {
        return id;
    }

    /** The format. */
    public AdFormat ռ() {
        return format;
    }

    /** Whether the id contains the query. */
    public boolean ಪ(CharSequence query) {
        return id.contains(query);
    }
}
