// Stand-in for the Unity Ads SDK's SCAR errors: the error of a show before the ad loaded.
package com.unity3d.scar.adapter.common;

import adunit.AdUnitInfo;

public final class ucaa_2 {
    public final String placementId;
    public final String message;

    public ucaa_2(String placementId, String message) {
        this.placementId = placementId;
        this.message = message;
    }

    /** The error of showing the ad unit's ad before it loaded. */
    public static ucaa_2 ಪ(AdUnitInfo adUnit) {
        return new ucaa_2(adUnit.placementId, "Ad not loaded for placement " + adUnit.placementId);
    }
}
