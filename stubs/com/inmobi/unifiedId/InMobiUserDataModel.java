// Stand-in for com.inmobi.unifiedId.InMobiUserDataModel (InMobi SDK).
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
