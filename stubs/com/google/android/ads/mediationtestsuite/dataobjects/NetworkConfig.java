// Stand-in for the Mediation Test Suite's NetworkConfig: one network adapter tested for one ad unit, what
// was found of its SDK, adapter and manifest, and its last test result.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NetworkConfig {
    public final NetworkAdapter adapter;
    public TestResult result = TestResult.UNTESTED;
    public boolean componentsPresent = true;
    /** Set when the user asked for a test load of this config. */
    public boolean loadRequested;
    /** Whether the ad source bids in real time (open bidding) rather than in the waterfall. */
    public boolean openBidding;
    public String sdkVersion;
    public String adapterVersion;
    /** The adapter's initialization status; null when it has not been initialized. */
    public AdapterStatus adapterStatus;
    /** The server parameter values that are set, by key. */
    public final Map<String, String> parameterValues = new HashMap<>();
    /** Who uses the ad unit (an open bidding partner's name). */
    public String usedBy;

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

    /** Whether the ad source bids in real time. */
    public boolean ᅞ() {
        return openBidding;
    }

    /** The SDK's state: null for a network without its own SDK. */
    public TestState લ() {
        if (adapter.ሲ() == null) {
            return null;
        }
        return componentsPresent ? TestState.OK : TestState.ERROR;
    }

    public String ת() {
        return sdkVersion;
    }

    /** The adapter's state. */
    public TestState ሲ() {
        return componentsPresent ? TestState.OK : TestState.ERROR;
    }

    public String ჟ() {
        return adapterVersion;
    }

    /** The manifest's state: null, as no network here needs manifest entries. */
    public TestState ߝ() {
        return null;
    }

    /** Whether the adapter's initialization status does not apply (open bidding sources report none). */
    public boolean ൔ() {
        return openBidding;
    }

    public AdapterStatus ຎ() {
        return adapterStatus;
    }

    public Map<String, String> ಞ() {
        return parameterValues;
    }

    public String ब() {
        return usedBy;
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
