// Stand-in for the Mediation Test Suite's Caption: the state of one component (SDK, adapter, manifest, ad
// load) shown as a badge, with an optional version.
package com.google.android.ads.mediationtestsuite.dataobjects;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.uband.mp3.and.R;

public class Caption {
    public enum Component {
        SDK(R.string.gmts_sdk),
        ADAPTER(R.string.gmts_adapter),
        MANIFEST(R.string.gmts_manifest),
        AD_LOAD(R.string.gmts_ad_load);

        private final int stringResId;

        Component(int stringResId) {
            this.stringResId = stringResId;
        }

        public int getStringResId() {
            return stringResId;
        }
    }

    public final TestState state;
    public final Component component;
    public final String version;

    public Caption(TestState state, Component component) {
        this(state, component, null);
    }

    public Caption(TestState state, Component component, String version) {
        this.state = state;
        this.component = component;
        this.version = version;
    }

    public TestState জ() {
        return state;
    }

    public Component ಪ() {
        return component;
    }

    public String ဪ() {
        return version;
    }
}
