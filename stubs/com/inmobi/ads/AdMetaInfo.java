// Stand-in for com.inmobi.ads.AdMetaInfo (InMobi SDK).
package com.inmobi.ads;

public class AdMetaInfo {
}
