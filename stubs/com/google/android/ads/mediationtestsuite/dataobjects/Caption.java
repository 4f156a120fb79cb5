// Stand-in for the Mediation Test Suite's Caption: the state of one component (SDK, adapter, manifest, ad
// load) shown as a badge.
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

    public Caption(TestState state, Component component) {
        this.state = state;
        this.component = component;
    }

    public TestState জ() {
        return state;
    }

    public Component ಪ() {
        return component;
    }

    /** The component's version: null, as none is shown. */
    public String ဪ() {
        return null;
    }
}
