// Stand-in for com.anythink.nativead.api.ATNativeEventExListener (TopOn/AnyThink SDK).
package com.anythink.nativead.api;

public interface ATNativeEventExListener {
    void onAdClicked(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1);
    void onAdImpressed(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1);
    void onAdVideoStart(com.anythink.nativead.api.ATNativeAdView p0);
    void onAdVideoProgress(com.anythink.nativead.api.ATNativeAdView p0, int p1);
    void onAdVideoEnd(com.anythink.nativead.api.ATNativeAdView p0);
    void onDeeplinkCallback(com.anythink.nativead.api.ATNativeAdView p0, com.anythink.core.api.ATAdInfo p1, boolean p2);
}
