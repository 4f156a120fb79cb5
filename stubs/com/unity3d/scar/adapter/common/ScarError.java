// Stand-in for the Unity Ads SDK's SCAR errors: the error of a show before the ad loaded.
package com.unity3d.scar.adapter.common;

import adunit.AdUnitInfo;

public final class ScarError {
    /** The error of showing the ad unit's ad before it loaded. */
    public static ScarError notLoaded(AdUnitInfo adUnit) {
        return new ScarError();
    }
}
