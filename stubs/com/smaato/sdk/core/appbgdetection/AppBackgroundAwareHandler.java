// Stand-in for com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler (Smaato SDK).
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void জ(com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler p0) {
    }
    public static void ಪ(com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler p0, java.lang.Runnable p1) {
    }
}
