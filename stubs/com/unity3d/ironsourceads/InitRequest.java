// Stand-in for com.unity3d.ironsourceads.InitRequest (Unity Ads SDK).
package com.unity3d.ironsourceads;

public class InitRequest {
}
