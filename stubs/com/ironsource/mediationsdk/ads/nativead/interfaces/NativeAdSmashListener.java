// Stand-in for com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener (IronSource SDK).
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public class NativeAdSmashListener {
}
