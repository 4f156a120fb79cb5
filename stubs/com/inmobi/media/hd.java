// Stand-in for com.inmobi.media.hd (InMobi SDK).
package com.inmobi.media;

public class hd {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig p0, com.inmobi.media.hd p1, android.content.Context p2) {
    }
}
