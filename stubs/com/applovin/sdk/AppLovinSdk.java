// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin SDK): initialising answers, posted to the main looper, with no country.
package com.applovin.sdk;

import android.content.Context;

import standin.AdFill;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /** Initialising answers with a configuration of no country, posted to the main looper. */
    public void initializeSdk(SdkInitializationListener listener) {
        AdFill.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public static interface SdkInitializationListener {
        void onSdkInitialized(com.applovin.sdk.AppLovinSdkConfiguration p0);
    }
}
