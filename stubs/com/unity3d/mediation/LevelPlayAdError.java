// Stand-in for com.unity3d.mediation.LevelPlayAdError (Unity Ads SDK).
package com.unity3d.mediation;

public class LevelPlayAdError {
}
