// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder (IronSource SDK).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
