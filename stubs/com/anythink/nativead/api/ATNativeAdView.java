// Stand-in for com.anythink.nativead.api.ATNativeAdView (TopOn/AnyThink SDK).
package com.anythink.nativead.api;

public class ATNativeAdView {
}
