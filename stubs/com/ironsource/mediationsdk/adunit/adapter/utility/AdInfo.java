// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (IronSource SDK).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
