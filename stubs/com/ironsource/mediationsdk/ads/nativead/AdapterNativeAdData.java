// Stand-in for com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (IronSource SDK).
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
