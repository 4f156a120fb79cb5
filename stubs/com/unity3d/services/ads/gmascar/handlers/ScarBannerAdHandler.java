// Stand-in for the Unity Ads SDK's ScarBannerAdHandler: the SCAR ad handler of one ad format.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.ua9c_2;

public class ScarBannerAdHandler extends ua9c_2 {
}
