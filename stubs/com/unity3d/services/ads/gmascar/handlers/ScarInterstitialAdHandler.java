// Stand-in for the Unity Ads SDK's ScarInterstitialAdHandler: the SCAR ad handler of one ad format.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.ScarAdHandler;

public class ScarInterstitialAdHandler extends ScarAdHandler {
}
