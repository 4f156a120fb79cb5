// Stand-in for the Unity Ads SDK's SCAR adapter interface (obfuscated uc2d_2), which the SCAR adapter base implements.
package com.unity3d.scar.adapter.common;

public interface uc2d_2 {
}
