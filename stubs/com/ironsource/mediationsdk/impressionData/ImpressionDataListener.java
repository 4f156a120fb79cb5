// Stand-in for com.ironsource.mediationsdk.impressionData.ImpressionDataListener (IronSource SDK).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionDataListener {
}
