// Stand-in for the Mediation Test Suite's network adapter of a config: the ad unit it loads, its format, the
// network's name, the SDK class it needs and its server parameters.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.HashMap;
import java.util.Map;

public class NetworkAdapter {
    public final String adUnitId;
    public final AdFormat format;
    public final String name;
    /** The network SDK's class name; null for a network without its own SDK. */
    public String sdkClassName;
    public final Map<String, String> serverParameters = new HashMap<>();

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

    /** The network SDK's class name, or null. */
    public String ሲ() {
        return sdkClassName;
    }

    /** The server parameters: label to key. */
    public Map<String, String> ռ() {
        return serverParameters;
    }
}
