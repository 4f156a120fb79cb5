// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdInterface (InMobi SDK).
package com.inmobi.unifiedId;

public class InMobiUnifiedIdInterface {
}
