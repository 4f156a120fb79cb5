// Stand-in for the Unity Ads SDK's ScarRewardedAdHandler: the SCAR ad handler of rewarded ads.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.ua9c_2;

public class ScarRewardedAdHandler extends ua9c_2 {
    public void onUserEarnedReward() {
    }
}
