// Stand-in for the Mediation Test Suite's ConfigurationItem: a group of network configs (an ad unit, a yield
// group or partner) and the states summed over them.
package com.google.android.ads.mediationtestsuite.dataobjects;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationItem {
    public final List<NetworkConfig> configs = new ArrayList<>();

    /** The network configs. */
    public List<NetworkConfig> ੲ() {
        return configs;
    }

    private TestState worst(int part) {
        TestState state = TestState.OK;
        for (NetworkConfig config : configs) {
            TestState s = part == 0 ? config.લ() : part == 1 ? config.ሲ() : config.ߝ();
            if (s == TestState.ERROR) {
                return TestState.ERROR;
            }
        }
        return state;
    }

    /** The SDKs' state. */
    public TestState ሲ() {
        return worst(0);
    }

    /** The adapters' state. */
    public TestState ဪ() {
        return worst(1);
    }

    /** The manifests' state. */
    public TestState భ() {
        return worst(2);
    }

    /** Whether any config loaded an ad. */
    public boolean ჟ() {
        for (NetworkConfig config : configs) {
            if (config.ო()) {
                return true;
            }
        }
        return false;
    }

    /** Whether no config was tested yet. */
    public boolean ຎ() {
        for (NetworkConfig config : configs) {
            if (config.ٿ() != TestResult.UNTESTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether every tested config failed with an error (not only no fill). */
    public boolean ڻ() {
        for (NetworkConfig config : configs) {
            if (config.ٿ() == TestResult.FAILURE_NO_FILL) {
                return false;
            }
        }
        return true;
    }
}
