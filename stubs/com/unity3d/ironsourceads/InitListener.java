// Stand-in for com.unity3d.ironsourceads.InitListener (Unity Ads SDK).
package com.unity3d.ironsourceads;

public class InitListener {
}
