// Stand-in for the Mediation Test Suite's NetworkConfig: one network adapter tested for one ad unit, what
// was found of its SDK, adapter and manifest, and its last test result.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class NetworkConfig {
    public final NetworkAdapter adapter;
    public TestResult result = TestResult.UNTESTED;
    public boolean componentsPresent = true;
    /** Set when the user asked for a test load of this config. */
    public boolean loadRequested;

    public NetworkConfig(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    /** The adapter. */
    public NetworkAdapter ੲ() {
        return adapter;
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

    /** Whether the ad source bids in real time (open bidding): no source here does. */
    public boolean ᅞ() {
        return false;
    }

    /** The SDK's state: null for a network without its own SDK. */
    public TestState લ() {
        if (adapter.ሲ() == null) {
            return null;
        }
        return componentsPresent ? TestState.OK : TestState.ERROR;
    }

    /** The SDK's version: null, none is known. */
    public String ת() {
        return null;
    }

    /** The adapter's state. */
    public TestState ሲ() {
        return componentsPresent ? TestState.OK : TestState.ERROR;
    }

    /** The adapter's version: null, none is known. */
    public String ჟ() {
        return null;
    }

    /** The manifest's state: null, as no network here needs manifest entries. */
    public TestState ߝ() {
        return null;
    }

    /** Whether the adapter's initialization status does not apply (open bidding sources report none). */
    public boolean ൔ() {
        return false;
    }

    /** The adapter's initialization status: null, as it has not been initialized. */
    public AdapterStatus ຎ() {
        return null;
    }

    /** The server parameter values that are set, by key: none. */
    public Map<String, String> ಞ() {
        return Collections.emptyMap();
    }

    /** Who uses the ad unit (an open bidding partner's name): null. */
    public String ब() {
        return null;
    }

    /** The ad unit id. */
    public String భ() {
        return adapter.adUnitId;
    }

    /** The state of the last test load; null when untested. */
    public TestState ဪ() {
        return result == TestResult.UNTESTED ? null : result.getTestState();
    }

    /** Whether the network's name or the ad unit id contains the query, ignoring case. */
    public boolean ಪ(CharSequence query) {
        String q = query.toString().toLowerCase(Locale.ROOT);
        return adapter.name.toLowerCase(Locale.ROOT).contains(q) || adapter.adUnitId.toLowerCase(Locale.ROOT).contains(q);
    }
}
