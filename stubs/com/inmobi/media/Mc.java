// Stand-in for com.inmobi.media.Mc (InMobi SDK).
package com.inmobi.media;

public class Mc {
    public static void b(h first, com.inmobi.commons.core.configs.AdConfig config, Nc second, N4 third) {
    }
}
