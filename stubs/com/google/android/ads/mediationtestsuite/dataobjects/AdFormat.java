// Stand-in for the Mediation Test Suite's AdFormat: the formats a config can test, and the loader
// that tests one.
package com.google.android.ads.mediationtestsuite.dataobjects;

import app.ads.callback.AdLoadListener;
import app.testsuite.AdLoader;
import app.testsuite.BannerAdLoader;
import app.testsuite.NativeAdLoader;

public enum AdFormat {
    BANNER("Banner"),
    INTERSTITIAL("Interstitial"),
    NATIVE("Native"),
    REWARDED("Rewarded");

    private final String displayString;

    AdFormat(String displayString) {
        this.displayString = displayString;
    }

    public String getDisplayString() {
        return displayString;
    }

    public AdLoader createAdLoader(NetworkConfig config, AdLoadListener listener) {
        switch (this) {
            case BANNER:
                return new BannerAdLoader(config, listener);
            case NATIVE:
                return new NativeAdLoader(config, listener);
            default:
                return new AdLoader(config, listener);
        }
    }
}
