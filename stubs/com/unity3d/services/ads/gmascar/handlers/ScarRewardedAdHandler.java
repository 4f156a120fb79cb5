// Stand-in for the Unity Ads SDK's ScarRewardedAdHandler: the SCAR ad handler of rewarded ads.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.ScarAdHandler;

public class ScarRewardedAdHandler extends ScarAdHandler {
    public void onUserEarnedReward() {
    }
}
