// Stand-in for the Mediation Test Suite's NetworkConfig: one ad unit tested against one network, with
// its last test result.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

public class NetworkConfig {
    public final AdUnit adUnit;
    public TestResult result = TestResult.UNTESTED;
    public boolean componentsPresent = true;
    /** Set when the user asked for a test load of this config. */
    public boolean loadRequested;

    public NetworkConfig(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    /** The ad unit. */
    public AdUnit ੲ() {
        return adUnit;
    }

    /** The last test result. */
    public TestResult ٿ() {
        return result;
    }

    /** Whether the last test loaded an ad. */
    public boolean ო() {
        return result == TestResult.SUCCESS;
    }

    /** Whether the network's adapter and SDK are present. */
    public boolean ཟ() {
        return componentsPresent;
    }

    /** What is missing, as HTML. */
    public String ᇎ(Context context) {
        return componentsPresent ? "" : "The adapter or SDK of this network is missing.";
    }
}
