// Stand-in for the Unity Ads SDK's SCAR adapter interface, which the SCAR adapter base implements.
package com.unity3d.scar.adapter.common;

public interface ScarAdapter {
}
