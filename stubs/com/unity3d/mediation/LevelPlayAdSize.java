// Stand-in for com.unity3d.mediation.LevelPlayAdSize (Unity Ads SDK).
package com.unity3d.mediation;

public class LevelPlayAdSize {
}
