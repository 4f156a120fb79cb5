// Stand-in for com.ironsource.e4 (IronSource SDK).
package com.ironsource;

public class e4 {
    public static void ಪ(com.ironsource.e4 p0, com.ironsource.mediationsdk.impressionData.ImpressionDataListener p1, com.ironsource.mediationsdk.impressionData.ImpressionData p2) {
    }
}
