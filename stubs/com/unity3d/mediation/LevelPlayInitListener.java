// Stand-in for com.unity3d.mediation.LevelPlayInitListener (Unity Ads SDK).
package com.unity3d.mediation;

public class LevelPlayInitListener {
}
