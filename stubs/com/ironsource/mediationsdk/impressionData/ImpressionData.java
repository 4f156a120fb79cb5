// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionData (IronSource SDK).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
