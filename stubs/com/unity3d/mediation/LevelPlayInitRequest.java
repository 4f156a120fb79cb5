// Stand-in for com.unity3d.mediation.LevelPlayInitRequest (Unity Ads SDK).
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
