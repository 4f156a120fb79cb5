// Stand-in for com.inmobi.commons.core.configs.AdConfig (InMobi SDK).
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
