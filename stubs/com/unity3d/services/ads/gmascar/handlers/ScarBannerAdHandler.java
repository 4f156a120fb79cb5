// Stand-in for the Unity Ads SDK's ScarBannerAdHandler: the SCAR ad handler of one ad format.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.ScarAdHandler;

public class ScarBannerAdHandler extends ScarAdHandler {
}
