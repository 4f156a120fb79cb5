// Stand-in for the Mediation Test Suite's network adapter of a config: the ad unit it loads, its format and the
// network's name.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.Collections;
import java.util.Map;

public class NetworkAdapter {
    public final String adUnitId;
    public final AdFormat format;
    public final String name;

    public NetworkAdapter(String adUnitId, AdFormat format, String name) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.name = name;
    }

    /** The format. */
    public AdFormat જ() {
        return format;
    }

    /** The network's name. */
    public String ຎ() {
        return name;
    }

    /** The network SDK's class name: null, as no network here has its own SDK. */
    public String ሲ() {
        return null;
    }

    /** The server parameters, label to key: none. */
    public Map<String, String> ռ() {
        return Collections.emptyMap();
    }
}
