// Stand-in for the Google Mobile Ads SDK's MobileAds: initialising answers "complete", posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdFill;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdFill.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
